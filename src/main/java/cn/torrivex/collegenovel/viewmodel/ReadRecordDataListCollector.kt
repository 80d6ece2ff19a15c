// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.response.ReadRecordData
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Each invoke with a List<ReadRecordData> creates a copy holding the list, then runs invokeSuspend
 * in state 0, which assigns it to _readRecordDataList and returns Unit straight away.
 */
internal class ReadRecordDataListCollector(
    private val model: NovelViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Typed Any? and cast back in invokeSuspend; set only by create.
     */
    private var list: Any? = null
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Element type is erased, so this cast checks only that the value is a List.
                model._readRecordDataList.value = this.list as List<ReadRecordData>
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(list: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = ReadRecordDataListCollector(model, completion as Continuation<Any?>)
        collector.list = list
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as List<ReadRecordData>, p2 as Continuation<Unit>)
    }

    operator fun invoke(list: List<ReadRecordData>, continuation: Continuation<Unit>): Any? {
        // Starting with Result.success(Unit) means the state-0 path runs and assigns the list on
        // the caller's thread.
        return (create(list, continuation) as ReadRecordDataListCollector).invokeSuspend(Result.success(Unit))
    }
}
