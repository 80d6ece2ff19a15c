/*
 * Sets a fixed startup order for subclasses. onCreate takes the binding from getViewBinding, makes
 * its root the content view, then calls onActivityCreated, so binding and its views are ready
 * there. Each activity keeps its own PermissionUtils.Requests: requestPermissions registers the
 * listener with it, and onRequestPermissionsResult passes the results back so the listener for
 * that requestCode can be answered.
 */
package cn.torrivex.collegenovel.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import cn.torrivex.collegenovel.util.PermissionUtils

/**
 * Base of the activities with a view binding and a view model.
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate before onActivityCreated runs, so reading it before onCreate throws.
     */
    lateinit var binding: VB

    abstract val viewModel: VM

    private val permissionRequests = PermissionUtils.Requests()

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        // Runs last, so subclass setup can rely on the content view being in place.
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
        // The lambda asks the system only when Requests finds a permission that is not yet held.
        permissionRequests.request(this, requestCode, permissions, listener) {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to Requests after the framework has had them, matched by requestCode.
        permissionRequests.onResult(requestCode, grantResults)
    }
}
