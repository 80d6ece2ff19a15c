package cn.torrivex.collegenovel.base.ui

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import cn.torrivex.collegenovel.util.PermissionUtils

/**
 * Base of the activities with a view binding and a view model.
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    abstract val viewModel: VM

    private val permissionListeners = HashMap<Int, PermissionUtils.OnPermissionListener>()

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    /**
     * Calls listener at once when every permission is held, else asks for them.
     */
    fun requestPermissions(
        requestCode: Int,
        permissions: Array<String>,
        listener: PermissionUtils.OnPermissionListener
    ) {
        if (permissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            listener.onPermissionGranted()
            return
        }
        permissionListeners[requestCode] = listener
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionListeners.remove(requestCode)?.let {
            PermissionUtils.onRequestPermissionsResult(grantResults, it)
        }
    }
}
