/*
 * Runs a login screen that uses a phone number and an SMS code. The code button asks the view
 * model to send a code. The login button checks the input, builds a JSON body and passes it to the
 * view model. Results come back through view-model LiveData watched in initData: a new user value
 * starts a profile fetch, and the fetched profile starts tracking, posts two bus events and goes
 * to the main screen. The binding is set in onCreateView, and initView and initData run after it,
 * from onViewCreated.
 */
package cn.torrivex.collegenovel.ui.login

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.vm.LoadingObserver
import cn.torrivex.collegenovel.databinding.FragmentLoginVerificationBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import com.fm.openinstall.OpenInstall
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class LoginVerificationFragment : Hilt_LoginVerificationFragment() {

    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentLoginVerificationBinding
    /**
     * Fragment-scoped view model whose LiveData fields drive every observer in initData.
     */
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Passed as the last argument of userViewModel.login.
     */
    private var isCodeLogin: Boolean = true //是否是验证码登录

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // The status-fill view in the top bar is sized to the status bar height, so the title row
        // sits below the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.topBar.tvMainTitle.text = "登录"
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
        // The listener returns false after showing the phone hint as a toast when the field is
        // empty, and true after asking the view model to send the code.
        binding.getCode.setListener {
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_SHORT).show()
                return@setListener false
            }
            userViewModel.sendLoginSmsCode(phone)
            true
        }
        // Tapping anywhere on the frame flips the checkbox, not only tapping the box itself.
        binding.frameCheck.setOnClickListener { binding.checkAgree.isChecked = !binding.checkAgree.isChecked }

        // 协议
        initPrivacyTv(binding.tvPrivacy)
    }

    private fun initData() {
        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed,
        // even if the fragment lives on.
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog, "加载中...")
        )

        userViewModel.loginSendResult.observe(viewLifecycleOwner) {
            // Only a result with code 200 is parsed; getBoolean throws JSONException when
            // is_new_user is missing or not a boolean. The message toast below shows for every
            // result.
            if (it.code == 200) {
                val jsonObject = JSONObject(it.data.toString())
                val isNewUser = jsonObject.getBoolean("is_new_user")
                if (isNewUser) OpenInstall.reportRegister()
            }
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }

        // Any new user value only starts a profile fetch; the rest of the login flow waits for
        // userLatestInfo.
        userViewModel.user.observe(viewLifecycleOwner){
            userViewModel.getUserInfoWithoutLoading()
        }

        userViewModel.userLatestInfo.observe(viewLifecycleOwner){

            requireContext().toast("登录成功")

            val packageName = requireContext().packageName
            // If the app's own package is not found, the RuntimeException crashes the app instead
            // of tracking with empty fields.
            val packageInfo: PackageInfo = try {
                requireContext().packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException(e)
            }
            val brand = Build.BRAND
            val model = Build.MODEL
            // getIPAddress() can return null, and toString on that null gives the text "null".
            userViewModel.track(packageInfo.packageName,packageInfo.versionName,brand,
                model,getIPAddress().toString(),it.phone,"user_${it.userId}")

            // Both events post 0L; only the event itself matters here, not the value.
            LiveEventBus.get<Long>("userLogin").post(0L)
            LiveEventBus.get<Long>("upBookToc").post(0L)
            findNavController().navigate(R.id.login_verification_to_main)
        }

    }

    private fun initPrivacyTv(textView: TextView) {
        textView.setLineSpacing(8f, 1f)
        // LinkMovementMethod is needed for the ClickableSpans to get taps. Clearing the text first
        // means calling this again does not duplicate the sentence.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = ""
        textView.append("登录即认可")
        textView.append(
            generateSpan(
                "《用户协议》",
                Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 2)
            )
        )
        textView.append("和")
        textView.append(
            generateSpan(
                "《隐私协议》",
                Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 1)
            )
        )
    }

    /**
     * One ClickableSpan covers the whole name, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
     * text appended around it outside the link.
     */
    private fun generateSpan(name: String, url: String): SpannableString {
        val privacyOrAgreeSpannable = SpannableString(name)
        privacyOrAgreeSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toH5Fragment(name, url)
            }

            // Replaces the default link look with a fixed color and no underline. If parsing
            // fails, the error is only logged and the default look stays.
            override fun updateDrawState(ds: TextPaint) {
                runCatching {
                    ds.color = Color.parseColor("#B67C4E")
                    ds.isUnderlineText = false
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return privacyOrAgreeSpannable
    }

    /**
     * Checks run in this order: empty phone, phone format, empty code, then agreement. The first
     * one that fails shows a toast and returns, so the user sees one message at a time.
     */
    private fun login() {
        val phone = binding.etPhone.text.toString()
        val verification = binding.etVerification.text.toString()
        if (phone.isEmpty()) {
            Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_SHORT).show()
            return
        }
        if (!isValidPhoneNumber(phone)) {
            Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_SHORT).show()
            return
        }

        if (verification.isEmpty()) {
            Toast.makeText(requireContext(), binding.etVerification.hint.toString(), Toast.LENGTH_SHORT).show()
            return
        }
        if (!binding.checkAgree.isChecked) {
            Toast.makeText(requireContext(), "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show()
            return
        }

        val packageName = requireContext().packageName
        val packageInfo: PackageInfo = try {
            requireContext().packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        // Values are escaped by JSONObject instead of being concatenated into the JSON text
        val phoneSpec = JSONObject()
            .put("model", Build.MODEL)
            .put("brand", Build.BRAND)
            .put("version_name", packageInfo.versionName)

        // For example,
        // {"phone":"13800138000","verification_code":"1234","phone_spec":{"model":…}}, where
        // phone_spec is a nested object, not a string.
        val stringBody = JSONObject()
            .put("phone", phone)
            .put("verification_code", verification)
            .put("phone_spec", phoneSpec)
            .toString()
        val requestBody: RequestBody = stringBody.toRequestBody("application/json".toMediaType())
        userViewModel.login(phone,requestBody,isCodeLogin)
    }

    /**
     * Returns the first address that is not loopback and whose text has no colon, so IPv6 forms
     * are skipped. Interfaces are scanned in enumeration order. Any exception, including a null
     * enumeration from getNetworkInterfaces, is logged and gives null, as does finding no match.
     */
    private fun getIPAddress(): String? {  //ipv4
        try {
            val enNetI: Enumeration<NetworkInterface> = NetworkInterface
                .getNetworkInterfaces()
            while (enNetI.hasMoreElements()) {
                val netI: NetworkInterface = enNetI
                    .nextElement()
                val enumIpAddr: Enumeration<InetAddress> = netI
                    .inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        if (inetAddress.hostAddress.indexOf(':')<0) {  //ipv4
                            return inetAddress.hostAddress
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Requires exactly 11 digits starting with 1: "13800138000" passes, while "1380013800" (10
     * digits) and "23800138000" fail.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val regex = "^1[0-9]{10}$".toRegex()
        return phoneNumber.matches(regex)
    }

    /**
     * The link label and URL go to the H5 destination under the keys title and url.
     */
    private fun toH5Fragment(title: String, url: String) {
        val bundle = bundleOf(
            "title" to title,
            "url" to url
        )
        findNavController().navigate(R.id.login_verification_to_h5, bundle)
    }
}
