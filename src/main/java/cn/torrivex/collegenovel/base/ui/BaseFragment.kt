package cn.torrivex.collegenovel.base.ui

import androidx.fragment.app.Fragment
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.util.PermissionUtils
import cn.torrivex.collegenovel.widget.CustomLoadingDialog

/**
 * Base of the app's fragments: the loading dialog and the permission requests.
 */
open class BaseFragment : Fragment() {

    private val permissionRequests = PermissionUtils.Requests()

    @get:JvmName("loadingDialog")
    val dialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog(requireContext(), R.style.CustomDialog)
    }

    fun getDialog(): CustomLoadingDialog = dialog

    /**
     * Calls listener at once when every permission is held, else asks for them.
     */
    fun requestPermissions(
        requestCode: Int,
        permissions: Array<String>,
        listener: PermissionUtils.OnPermissionListener
    ) {
        permissionRequests.request(requireContext(), requestCode, permissions, listener) {
            requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequests.onResult(requestCode, grantResults)
    }
}
