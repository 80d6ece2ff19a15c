package cn.torrivex.collegenovel.base.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import cn.torrivex.collegenovel.helpers.coroutine.Coroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models that screens build themselves (getViewModel): a scope of their own,
 * cancelled when they are cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    val context: Context get() = getApplication<Application>()

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, block)

    /**
     * Runs block on the main thread; onError gets what it throws. block has no scope of its own,
     * so a launch inside it is the view model's and outlives block.
     */
    fun launch(block: suspend () -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        (this as CoroutineScope).launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            }
        }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
