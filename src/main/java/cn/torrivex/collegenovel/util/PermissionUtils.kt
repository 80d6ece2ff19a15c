package cn.torrivex.collegenovel.util

import android.content.pm.PackageManager

object PermissionUtils {

    interface OnPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Granted only when every permission asked for was granted.
     */
    fun onRequestPermissionsResult(grantResults: IntArray, listener: OnPermissionListener) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted()
        } else {
            listener.onPermissionDenied()
        }
    }
}
