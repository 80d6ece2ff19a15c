// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.ReadRecord
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Assigns each emitted List<ReadRecord> to the model's _readRecordList: invoke hands the list to
 * create, which builds a separate collector around it, and that collector's invokeSuspend performs
 * the assignment immediately and returns Unit.
 */
internal class ReadRecordListCollector(
    private val model: NovelViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    private var list: Any? = null
    /**
     * invokeSuspend rejects any value but 0; no code here changes it.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                model._readRecordList.value = this.list as List<ReadRecord>
                // Returning Unit, not a suspension marker, tells the caller the step finished.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(list: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = ReadRecordListCollector(model, completion as Continuation<Any?>)
        // The template instance never stores a list itself; only copies made here do.
        collector.list = list
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as List<ReadRecord>, p2 as Continuation<Unit>)
    }

    operator fun invoke(list: List<ReadRecord>, continuation: Continuation<Unit>): Any? {
        return (create(list, continuation) as ReadRecordListCollector).invokeSuspend(Result.success(Unit))
    }
}
