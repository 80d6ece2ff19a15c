package cn.torrivex.collegenovel.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The state of the last request of a view model: loading, done, or failed with a message.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    class Fail(val msg: String) : LoadState()
}

/**
 * Base of the injected view models: requests run on the main thread (they collect flows that
 * work on IO) and report through loadState.
 */
open class BaseVm : ViewModel() {

    val loadState = MutableLiveData<LoadState>()

    /**
     * Runs block, reporting Loading first, then Success or Fail.
     */
    fun loadingLaunch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        loadState.value = LoadState.Loading
        try {
            block()
            loadState.value = LoadState.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loadState.value = LoadState.Fail(e.message ?: e.toString())
        }
    }

    /**
     * Runs block quietly: only a failure is reported.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loadState.value = LoadState.Fail(e.message ?: e.toString())
        }
    }
}
