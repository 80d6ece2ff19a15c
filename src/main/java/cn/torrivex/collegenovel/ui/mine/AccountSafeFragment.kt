/*
 * Shows the account-and-security screen, where the user can log out or delete their account, and
 * displays the current user's phone number. Clicks open a confirmation dialog, and only its agree
 * button calls the view model. All results come back through LiveData observers set up in
 * initData. Those observers show a toast, set a shared-preferences flag, or clear activities and
 * restart MainActivity. Because the observers use viewLifecycleOwner, they stop once the view is
 * destroyed.
 */
package cn.torrivex.collegenovel.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.MainActivity
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.LoadingObserver
import cn.torrivex.collegenovel.databinding.FragmentAccountSafeBinding
import cn.torrivex.collegenovel.helpers.ActivityHelp
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSafeFragment : Hilt_AccountSafeFragment() {

    /**
     * Assigned in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountSafeBinding
    /**
     * viewModels() scopes the view model to this fragment rather than its view, so its state
     * outlives view recreation.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentAccountSafeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls touch binding, so they must run here rather than in onCreate, before the view
        // exists.
        initView()
        initData()
    }

    private fun initData() {
        // Bound to the view's lifecycle, so these observers go with this fragment's view.
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog, "加载中...")
        )
        userViewModel.loginOutState.observe(viewLifecycleOwner) {
            ActivityHelp.clearActivities()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
        userViewModel.destroyState.observe(viewLifecycleOwner) {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // flag is already set when MainActivity starts next.
            requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("toWelcome", true)
                .apply()
            ActivityHelp.clearActivities()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
        // This handler calls destroyUser as the next step after a successful deletion, showing the
        // toast first.
        userViewModel.destroyResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "注销成功", Toast.LENGTH_LONG).show()
            userViewModel.destroyUser()
        }
        // The load starts before userInfo is observed, but LiveData hands its latest value to a
        // new active observer, so an early result is not lost.
        userViewModel.getUserWithLoading()
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // A null user leaves the phone field empty instead of failing.
            binding.tvPhone.text = it?.phone
        }
    }

    private fun initView() {
        // Sizes the filler view to the status bar height so the top bar content sits below it.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.topBar.tvMainTitle.text = "账号与安全"
        binding.topBar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // One listener serves both rows and picks the action by view id; any other id does
        // nothing.
        val listener = View.OnClickListener {
            when(it.id) {
                R.id.linear_login_out -> loginOut()
                R.id.linear_account_destroy -> showDestroyDialog()
            }
        }

        binding.linearLoginOut.setOnClickListener(listener)
        binding.linearAccountDestroy.setOnClickListener(listener)
    }

    private fun showDestroyDialog() {
        val destroyDialog = CommonDialog(requireContext(), R.style.CustomDialog)
        destroyDialog.setType(1)
        destroyDialog.setTitle("温馨提示")
        destroyDialog.setContent("注销账号后，您的所有用户数据将被删除且无法恢复，请仔细考虑后选择")
        destroyDialog.setAgree {
            // Dismissed before the request so the dialog does not stay open during the loading
            // dialog.
            destroyDialog.dismiss()
            userViewModel.destroyAccount()
        }
        destroyDialog.setDisagree {
            destroyDialog.dismiss()
        }
        destroyDialog.show()
    }

    private fun loginOut() {
        val logoutDialog = CommonDialog(requireContext(), R.style.CustomDialog)
        logoutDialog.setType(0)
        logoutDialog.setTitle("是否退出登录？")
        logoutDialog.setAgree {
            // Nothing is cleared if the user backs out, since only the agree handler calls
            // clearUser.
            logoutDialog.dismiss()
            userViewModel.clearUser()
        }
        logoutDialog.setDisagree {
            logoutDialog.dismiss()
        }
        logoutDialog.show()
    }

}
