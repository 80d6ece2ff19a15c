// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.Novel
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Writes each emitted recommended novel list into the model's _novelRecommendedList value; invoke
 * builds a fresh instance via create holding the list and runs its body directly, returning Unit
 * without ever suspending.
 */
internal class NovelRecommendedListCollector(
    private val model: NovelViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    private var list: Any? = null
    /**
     * Stays 0, the only case invokeSuspend handles.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in here is rethrown and the model stays as it was.
                result.getOrThrow()
                model._novelRecommendedList.value = this.list as List<Novel>
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(list: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps one emission's list from overwriting another's.
        val collector = NovelRecommendedListCollector(model, completion as Continuation<Any?>)
        collector.list = list
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts both generic arguments; a non-list value raises ClassCastException here.
        return invoke(p1 as List<Novel>, p2 as Continuation<Unit>)
    }

    operator fun invoke(list: List<Novel>, continuation: Continuation<Unit>): Any? {
        return (create(list, continuation) as NovelRecommendedListCollector).invokeSuspend(Result.success(Unit))
    }
}
