/*
 * Turns each LoadState posted by a view model into dialog and toast changes; with a null dialog,
 * only the failure toast appears.
 */
package cn.torrivex.collegenovel.base.vm

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import cn.torrivex.collegenovel.widget.CustomLoadingDialog

/**
 * Shows dialog with msg while a request loads, and toasts the message of a failed one.
 */
class LoadingObserver(
    private val context: Context,
    private val dialog: CustomLoadingDialog?,
    private val msg: String = "加载中..."
) : Observer<LoadState> {

    override fun onChanged(state: LoadState) {
        when (state) {
            is LoadState.Loading -> dialog?.let {
                it.setMessage(msg)
                // Loading can arrive again while the dialog is already up, as with two requests in
                // a row; then only the message is refreshed and the dialog is not shown a second
                // time.
                if (!it.isShowing) it.show()
            }
            is LoadState.Success -> dialog?.dismiss()
            is LoadState.Fail -> {
                dialog?.dismiss()
                Toast.makeText(context, state.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
