// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.Novel
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Receives each emitted novel list: invoke copies this object through create with the list
 * attached, then runs invokeSuspend at once, so the list is written to the model and Unit returned
 * without suspending.
 */
internal class NovelListCollector(
    private val model: NovelViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    private var list: Any? = null
    /**
     * Only state 0 is handled; nothing here advances it.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failed resume result before any write.
                result.getOrThrow()
                model._novelList.value = this.list as List<Novel>
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(list: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = NovelListCollector(model, completion as Continuation<Any?>)
        // The list goes on the new copy, leaving this instance unchanged between emissions.
        collector.list = list
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as List<Novel>, p2 as Continuation<Unit>)
    }

    operator fun invoke(list: List<Novel>, continuation: Continuation<Unit>): Any? {
        // Passes Result.success(Unit), so getOrThrow never throws on this path.
        return (create(list, continuation) as NovelListCollector).invokeSuspend(Result.success(Unit))
    }
}
