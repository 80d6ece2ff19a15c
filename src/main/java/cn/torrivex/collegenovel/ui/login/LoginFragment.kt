/*
 * Runs the login screen, which offers a one-click login through the gysdk and falls back to the
 * SMS verification screen. When the view is created, the SDK is initialised and a pre-login is
 * started, then the buttons are wired and the view model's LiveData is observed. A one-click login
 * shows a dialog whose code 1 callback posts the token and device details to
 * userViewModel.oneClickLogin, and whose code 2 callback opens a web page. A login result triggers
 * a user-info fetch, and the user info that arrives is tracked and broadcast, then the screen
 * closes.
 */
package cn.torrivex.collegenovel.ui.login

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.LoadingObserver
import cn.torrivex.collegenovel.databinding.FragmentLoginBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import cn.torrivex.collegenovel.widget.OneClickLoginDialog
import com.fm.openinstall.OpenInstall
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.NetworkInterface

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Scoped to this fragment by the viewModels delegate, so every observer below watches the same
     * instance.
     */
    private val userViewModel: UserViewModel by viewModels<UserViewModel>()
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGySdk()
        initView()
        initData()
    }


    private fun initData() {
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog = getDialog(), msg = "加载中...")
        )
        // Every login result, new user or not, leads to a user-info fetch; only new users are
        // reported to OpenInstall first.
        userViewModel.oneClickLoginResult.observe(viewLifecycleOwner) {
            if (it.isNewUser) {
                /**
                 * OpenInstall 上报注册
                 */
                OpenInstall.reportRegister()
            }
            userViewModel.getUserInfoWithoutLoading()
        }
        userViewModel.userLatestInfo.observe(viewLifecycleOwner) {
            requireContext().toast("登录成功")
            val packageName = requireContext().packageName
            // Reads the app's own package, so NameNotFoundException is not expected; it is
            // rethrown as an unchecked exception.
            val packageInfo: PackageInfo = try {
                requireContext().packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException(e)
            }
            val deviceBrand = Build.BRAND
            val deviceModelNo = Build.MODEL
            // Arguments are positional: package name, version name, brand, model, local address
            // text, phone, then a "user_"-prefixed id, e.g. userId 42 becomes "user_42".
            userViewModel.track(
                packageInfo.packageName,
                packageInfo.versionName,
                deviceBrand,
                deviceModelNo,
                getIPAddress().toString(),
                it.phone,
                "user_${it.userId}"
            )
            // Both events carry the constant 0L, so subscribers can rely only on the event firing,
            // not on its value.
            LiveEventBus.get<Long>("userLogin").post(0L)
            LiveEventBus.get<Long>("upBookToc").post(0L)
            // Pops back to the previous screen once the login has been tracked and broadcast.
            findNavController().navigateUp()
        }
    }

    private fun initView() {
        val statusHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The status bar filler takes the status bar's height, so the top bar's own content starts
        // below it.
        binding.topBar.viewStatusFill.layoutParams =
            binding.topBar.viewStatusFill.layoutParams.apply {
                this.height = statusHeight
            }
        binding.topBar.tvMainTitle.text = "登录"
        binding.topBar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.ivSmsLogin.setOnClickListener {
            findNavController().navigate(R.id.login_to_login_verification)
        }
        // 一键登录
        binding.btnLocalLogin.setOnClickListener {
            val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only SIM_STATE_ABSENT is sent to SMS login; any other state, including unknown or
            // locked, still opens the one-click dialog.
            if (tm.simState == TelephonyManager.SIM_STATE_ABSENT) {
                requireContext().toast("SIM卡无法检测")
                findNavController().navigate(R.id.login_to_login_verification)
            } else {
                showLoginDialog()
            }
        }
    }

    private fun showLoginDialog() {
        // The callback's code picks the action: 1 logs in with token and gyuid, 2 opens title and
        // url in the web page, and any other code is ignored.
        val dialog = OneClickLoginDialog(requireContext(), R.style.CustomDialog) { code: Int, token: String, gyuid: String, title: String, url: String ->
            when (code) {
                1 -> {
                    val packageName = requireContext().packageName
                    val packageInfo: PackageInfo = try {
                        requireContext().packageManager.getPackageInfo(packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        throw RuntimeException(e)
                    }
                    // The device fields are put into a JSONObject, which quotes them, and embedded
                    // under "phone_spec", so the request body holds nested JSON rather than a
                    // quoted string.
                    val deviceInfo = JSONObject().put("model", Build.MODEL).put("brand", Build.BRAND)
                        .put("version_name", packageInfo.versionName)
                    // With token "t", gyuid "g" and deviceInfo
                    // {"model":"M","brand":"B","version_name":"1.0"}, the body becomes {"token":
                    // "t","gyuid": "g","phone_spec":
                    // {"model":"M","brand":"B","version_name":"1.0"}}.
                    val data =
                        "{\"token\": \"$token\",\"gyuid\": \"$gyuid\",\"phone_spec\": $deviceInfo}"
                    val body: RequestBody = data.toRequestBody("application/json".toMediaType())
                    userViewModel.oneClickLogin(body)
                }

                2 -> {
                    toH5Fragment(title, url)
                }
            }
        }
        // The dialog is given the hosting activity in addition to the context it was built with.
        dialog.setActivity(requireActivity())
        dialog.show()
    }

    private fun initGySdk() {
        // Initialisation reports success silently; only a failure reaches the user, as a toast
        // that includes the SDK response.
        GYManager.getInstance()
            .init(
                GyConfig.with(requireContext())
                    .channel("xxxxxx") //设置渠道
                    .callBack(object : GyCallBack {
                        override fun onSuccess(gyResponse: GYResponse) {
                            //sdk初始化成功
                        }

                        override fun onFailed(gyResponse: GYResponse) {
                            //sdk初始化失败
                            Log.d("---gyresponse", "---$gyResponse")
                            requireContext().toast("一键登录初始化失败，请稍后重试${gyResponse}")
                        }
                    })
                    .build()
            )
        // Pre-login starts right after init, with 8000 as its first argument; neither of its
        // outcomes is acted on here.
        GYManager.getInstance().ePreLogin(8000, object : GyCallBack {
            override fun onSuccess(gyResponse: GYResponse) {
                //预登录成功
            }

            override fun onFailed(gyResponse: GYResponse) {
                //预登录失败
            }
        })
    }

    private fun toH5Fragment(title: String, url: String) {
        // The destination reads the "title" and "url" keys, so the keys here must match its
        // argument names.
        val bundle = bundleOf("title" to title, "url" to url)
        findNavController().navigate(R.id.login_to_h5, bundle)
    }

    /**
     * Walks every network interface and each of its addresses in order, returning the first match.
     */
    private fun getIPAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        val hostAddress = inetAddress.hostAddress
                        // 跳过 IPv6 地址
                        if (hostAddress.indexOf(':') < 0) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // Any exception while enumerating is printed and swallowed, which falls through to the
            // null result.
            ex.printStackTrace()
        }
        // Reached when no interface has a non-loopback IPv4 address, or when enumeration failed.
        return null
    }
}
