/*
 * Wraps one coroutine that is launched as soon as the object is built, in the given scope on
 * Dispatchers.Main. The block runs on the given context (IO by default), and its result or failure
 * goes to callbacks set afterwards through the chained onSuccess, onError and onFinally.
 * Dispatchers.Main posts the start of the body to the main thread, so callbacks set on the main
 * thread right after construction are in place before it runs.
 */
package cn.torrivex.collegenovel.helpers.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A task run in scope on context; its callbacks run on the main thread.
 */
class Coroutine<T>(
    scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        fun <T> async(
            scope: CoroutineScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, block)
    }

    /**
     * These fields are read only after the block ends, so a callback set later than that is never
     * called.
     */
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null

    private val job: Job = scope.launch(Dispatchers.Main) {
        try {
            // withContext moves only the block; the callbacks below run back on the main
            // dispatcher.
            val value = withContext(context) { block() }
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the job ends cancelled and onError is not told of it;
            // onFinally still runs.
            throw e
        } catch (e: Throwable) {
            error?.invoke(this, e)
        } finally {
            finally?.invoke(this)
        }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        error = block
        return this
    }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        finally = block
        return this
    }

    fun isActive(): Boolean = job.isActive

    fun cancel() = job.cancel()
}
