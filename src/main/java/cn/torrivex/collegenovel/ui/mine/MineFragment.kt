/*
 * Renders the profile tab and routes its menu taps. Profile and account-security taps first reload
 * the user through UserViewModel, and they navigate only once the userInfo observer sees the
 * result; the update, contact, about and rate entries act directly. The private operation field is
 * shared between the click listeners and that observer, and it decides whether an emission just
 * redraws the header or triggers navigation. Update checks go through the view model with the
 * installed version code, and the reply either shows a toast or hands off to XUpdate. Rating tries
 * a store comment deep link on brand-matched devices before falling back to a generic market URI.
 */
package cn.torrivex.collegenovel.ui.mine

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.databinding.FragmentMineBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.xuexiang.xupdate.XUpdate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {
    // view
    private lateinit var binding: FragmentMineBinding

    // operation status
    private var operation = 0

    // view model
    private val userViewModel: UserViewModel by viewModels()

    // app market comment jump
    private val PKG_MK_HEYTAP = "com.heytap.market"
    private val PKG_MK_OPPO = "com.oppo.market"
    private val COMMENT_DEEPLINK_PREFIX = "oaps://mk/developer/comment?pkg="
    /**
     * Minimum version code a store package must report before jumpToComment uses its comment deep
     * link; a store that is not installed reports -1 and never passes.
     */
    private val SUPPORT_MK_VERSION = 84000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // Asks the view model to reload the user; the result arrives through the userInfo observer
        // below, which only redraws the header while operation is 0.
        userViewModel.getUser()
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // Operation 0 means the emission came from a plain reload, so only the header is
            // redrawn; 1 or 2 means a tap is waiting on this emission to decide where to navigate.
            if (operation != 1 && operation != 2) {
                // get user name from sp
                val savedUserName = requireActivity().getSharedPreferences("collegeNovelSp", MODE_PRIVATE)
                    .getString("userName", "")

                // A null user and the tourist marker in vipValidUntil both count as logged out:
                // the header shows the name saved in preferences (an empty string when none), the
                // login prompt and the default avatar.
                if (it == null || it.vipValidUntil == "tourist") {
                    // no log in
                    binding.tvUserName.text = savedUserName
                    binding.tvUserInfo.text = "点我登录"
                    // init image resource
                    Glide.with(requireContext())
                        .load(R.drawable.ic_default_user_photo)
                        .circleCrop()
                        .into(binding.ivPhoto)
                } else {
                    binding.tvUserName.text = it.userName
                    binding.tvUserInfo.text = "个人资料"
                    // A null avatar is mapped to the sentinel default so one comparison covers
                    // both cases; for example, avatar null gives avatarUrl default and the bundled
                    // drawable is loaded instead of a URL.
                    val avatarUrl = it.avatar ?: "default"
                    Glide.with(requireContext())
                        .load(
                            if (avatarUrl == "default")
                                R.drawable.ic_default_user_photo
                            else it.avatar
                        )
                        .circleCrop()
                        .into(binding.ivPhoto)
                }
            } else {
                // This branch also treats a userId of -1 as logged out, a check the display branch
                // above does not make, so such a user is sent to login instead of the requested
                // screen.
                if (it == null || it.userId == -1 || it.vipValidUntil == "tourist") {
                    findNavController().navigate(R.id.action_to_loginFragment)
                } else {
                    // Operation 1 opens the profile screen and 2 opens account security; the flag
                    // is reset to 0 after any route, the login route included, so later emissions
                    // only redraw the header.
                    when (operation) {
                        // 个人资料
                        1 -> findNavController().navigate(R.id.main_to_personal_msg)
                        // 账号安全
                        2 -> findNavController().navigate(R.id.main_to_account_safe)
                    }
                }
                // reset operation status
                operation = 0
            }
        }

        // The owner is the view, so this observer goes with this fragment's view.
        userViewModel.updateInfo.observe(viewLifecycleOwner) {
            // An updateStatus of 0 means no newer version; any other value lets XUpdate fetch the
            // details itself from the check_version path under the server base URL that Constant
            // returns for argument 0.
            if (it.updateStatus == 0) {
                requireContext().toast("已是最新版本")
            } else {
                XUpdate.newBuild(requireContext()).updateUrl(Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 0) + "/version/check_version")
                    .update()
            }
        }

        // receive login and modify messages
        updateData()
    }

    private fun initView() {
        // init status bar height
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The filler view is sized to the real status bar height so that the content below it
        // starts under the bar rather than behind it.
        val lp: ViewGroup.LayoutParams = binding.viewStatusFill.layoutParams
        lp.height = statusBarHeight
        binding.viewStatusFill.layoutParams = lp

        // get current version name
        val packageName = requireContext().packageName
        val packageInfo: PackageInfo
        try {
            // Looks up this app's own package; a NameNotFoundException is rethrown unchecked
            // rather than handled.
            packageInfo = requireContext().packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        // Shows the installed versionName prefixed with v, so 1.2.0 appears as v1.2.0.
        binding.tvUpdateInfo.text = "v${packageInfo.versionName}"

        // 登录或个人资料
        binding.tvUserInfo.setOnClickListener {
            // Records the pending operation and reloads the user; navigation happens in the
            // userInfo observer when userInfo emits, so the tap acts on the reloaded login state
            // rather than on what the header shows.
            operation = 1
            userViewModel.getUser()
        }

        // 账号安全
        binding.linearAccountSafe.setOnClickListener {
            operation = 2
            userViewModel.getUser()
        }

        // One listener serves four rows and dispatches on the clicked view's id, so any row added
        // to the when must also be registered below.
        val listener = View.OnClickListener {
            when (it.id) {
                // 检测更新
                R.id.linear_update -> checkUpdate()
                // 联系我们
                R.id.linear_contact -> showContactDialog()
                // 关于
                R.id.linear_about -> findNavController().navigate(R.id.main_to_about)
                // 去鼓励
                R.id.linear_encourage -> toEncourage()
            }
        }

        binding.linearUpdate.setOnClickListener(listener)
        binding.linearContact.setOnClickListener(listener)
        binding.linearAbout.setOnClickListener(listener)
        binding.linearEncourage.setOnClickListener(listener)

        // recommend switch
        val sharedPreferences = requireActivity().getSharedPreferences("collegeNovelSp", MODE_PRIVATE)
        // The recommend flag defaults to true when it has never been saved, and each toggle writes
        // it straight back with apply, which persists asynchronously.
        val recommend = sharedPreferences.getBoolean("recommend", true)
        binding.switchRecommend.isChecked = recommend
        binding.switchRecommend.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences.edit().putBoolean("recommend", isChecked).apply()
        }
    }

    private fun checkUpdate() {
        val packageName = requireContext().packageName
        val packageInfo: PackageInfo
        try {
            packageInfo = requireContext().packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        // Sends the package name and the int versionCode to the view model; the answer arrives
        // through the updateInfo observer registered in initData.
        userViewModel.getUpdateInfo(packageName, packageInfo.versionCode)
    }

    private fun showContactDialog() {
        val dialog = CommonDialog(requireContext(), R.style.CustomDialog)
        dialog.setType(2)
        dialog.setTitle("联系客服")
        // The phone callback opens the dialer with the number filled in, since ACTION_DIAL needs
        // no call permission, and leaves the dialog open; the contact callback dismisses it and
        // opens the screen built by MQIntentBuilder; disagree only dismisses.
        dialog.setContactPhone {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:400-0000000")
            }
            startActivity(intent)
        }
        dialog.setContact {
            dialog.dismiss()
            startActivity(MQIntentBuilder(requireContext()).build())
        }
        dialog.setDisagree {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun toEncourage() {
        // The brand match ignores case. OPPO devices use the store's comment deep link, and all
        // others, or an OPPO device without a store that takes it, use the generic market URI.
        if ("oppo".equals(Build.BRAND, true) && jumpToComment(requireActivity())) {
            return
        } else {
            try {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=cn.torrivex.collegenovel&th_name=need_comment")
                )
                // FLAG_ACTIVITY_NEW_TASK starts the store in its own task; if no app handles the
                // market scheme, the catch shows a toast instead.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                requireContext().toast("无法打开应用商店！")
            }
        }
    }

    /**
     * Tries the first store package, then the second, and uses the first whose version code
     * reaches SUPPORT_MK_VERSION; for example, stores at 83000 and 90000 open the second. Returns
     * false when neither qualifies, which lets toEncourage fall back to the market URI.
     */
    fun jumpToComment(context: Activity): Boolean {
        val pkg = context.packageName
        // The deep link is the prefix with this app's package name appended.
        val data = "$COMMENT_DEEPLINK_PREFIX$pkg"
        if (getVersionCode(context, PKG_MK_HEYTAP) >= SUPPORT_MK_VERSION) {
            return jumpApp(context, Uri.parse(data), PKG_MK_HEYTAP)
        }
        if (getVersionCode(context, PKG_MK_OPPO) >= SUPPORT_MK_VERSION) {
            return jumpApp(context, Uri.parse(data), PKG_MK_OPPO)
        }
        return false
    }

    /**
     * Returns -1 when the package is not installed, which is below the positive threshold it is
     * compared with. On API 28 and above the long version code is read; older releases only have
     * the int field, which is widened to Long.
     */
    private fun getVersionCode(context: Activity, packageName: String?): Long {
        var versionCode: Long = -1
        try {
            val info = context.packageManager.getPackageInfo(packageName!!, PackageManager.GET_META_DATA)
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                info.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore exception
        }
        return versionCode
    }

    /**
     * Pins the intent to targetPkgName so only that store can handle it; any exception from
     * starting it, such as no matching activity, is logged and reported as false so the caller can
     * fall back.
     */
    private fun jumpApp(context: Activity, uri: Uri?, targetPkgName: String?): Boolean {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage(targetPkgName)
            intent.data = uri
            context.startActivityForResult(intent, 100)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 更新用户信息
     */
    private fun updateData() {
        // Both events carry a Long that is ignored, and each only reloads the user. They are bound
        // to the view's lifecycle, as each new view adds them again.
        LiveEventBus.get("userLogin", Long::class.javaObjectType)
            .observe(viewLifecycleOwner) {
                userViewModel.getUser()
            }
        LiveEventBus.get("userModify", Long::class.javaObjectType)
            .observe(viewLifecycleOwner) {
                userViewModel.getUser()
            }
    }
}
