package cn.torrivex.collegenovel.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    interface OnPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * The permission requests of one screen, each waiting for its result under its request code.
     */
    class Requests {
        private val listeners = HashMap<Int, OnPermissionListener>()

        /**
         * Calls listener at once when every permission is held, else asks for them through ask.
         */
        fun request(
            context: Context,
            requestCode: Int,
            permissions: Array<String>,
            listener: OnPermissionListener,
            ask: () -> Unit
        ) {
            if (permissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }) {
                listener.onPermissionGranted()
                return
            }
            listeners[requestCode] = listener
            ask()
        }

        /**
         * Granted only when every permission asked for was granted.
         */
        fun onResult(requestCode: Int, grantResults: IntArray) {
            val listener = listeners.remove(requestCode) ?: return
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                listener.onPermissionGranted()
            } else {
                listener.onPermissionDenied()
            }
        }
    }
}
