/*
 * Shows a full-width dialog that signs the user in with the phone number through GYManager and
 * reports results through one callback. onCreate inflates the views, sizes the window and builds
 * the agreement text, then starts the login. A valid cached pre-login result leads straight to
 * eLogin; otherwise ePreLogin runs first with an 8000 ms timeout. eLogin hands the dialog's views
 * and the stored activity to the SDK. Because onCreate can reach eLogin directly, setActivity must
 * come before show() for its value to be passed.
 */
package cn.torrivex.collegenovel.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.databinding.DialogOneClickLoginBinding
import cn.torrivex.collegenovel.extensions.toast
import com.g.gysdk.EloginActivityParam
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import org.json.JSONException
import org.json.JSONObject

/**
 * The callback's first argument is a code: 1 for a finished login, with token and openId; 2 for a
 * tapped agreement link, with its title and URL. Slots that do not apply to a code are empty
 * strings.
 */
@SuppressLint("InflateParams")
class OneClickLoginDialog(
    context: Context,
    themeResId: Int,
    val callback: (Int, String, String, String, String) -> Unit
) :
    Dialog(context, themeResId) {

    /**
     * Stays null until setActivity is called; eLogin passes it on unchanged.
     */
    private var activity: Activity? = null
    private lateinit var binding: DialogOneClickLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before initView reads any view.
        binding = DialogOneClickLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setDialogWidth()
        binding.ivDialogClose.setOnClickListener {
            dismiss()
        }

        initPrivacyTv(binding.tvPrivacy)

        oneClickLogin()//一键登录

        // Back presses and outside taps do not close the dialog. Only the close icon, a successful
        // login or a tapped agreement link dismisses it.
        setCancelable(false)
    }

    /**
     * 设置弹窗宽度
     */
    private fun setDialogWidth() {
        val d = window!!.windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = window!!.attributes // 获取对话框当前的参数值
        val size = Point()
        d.getSize(size) // 为了获取屏幕宽、高
        // Only the width changes, to the full display width in pixels; the height keeps its
        // current value.
        p.width = size.x
        window!!.attributes = p
    }

    /**
     * 传递activity
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * 一键登录
     */
    private fun oneClickLogin() {
        if (GYManager.getInstance().isPreLoginResultValid) {//预取号有缓存
            eLogin()//一键登录
        } else {
            //调用预登录(取号)
            GYManager.getInstance().ePreLogin(8000, object : GyCallBack {

                override fun onSuccess(response: GYResponse) {
                    eLogin()//一键登录
                }

                @Throws(JSONException::class)
                override fun onFailed(response: GYResponse) {
                    // This fallback text appears only when the response has neither metadata.msg
                    // nor a top-level errorDesc.
                    val errorMsg = "请稍后再试，或者更换其他登录方式"
                    val jObj = JSONObject(response.msg)
                    val jMetadata = jObj.optJSONObject("metadata")
                    // metadata.msg wins over errorDesc. For example, {"metadata":{"msg":"X"}}
                    // shows X, {"errorDesc":"Y"} shows Y, and {} shows the fallback.
                    val errorDesc: String = if (jMetadata != null) {
                        jMetadata.optString("msg", errorMsg)
                    } else {
                        jObj.optString("errorDesc", errorMsg)
                    }
                    context.toast(errorDesc)
                }
            })
        }
    }

    /**
     * 一键登录
     */
    private fun eLogin() {
        val loginParam =
            EloginActivityParam().setActivity(activity).setNumberTextview(binding.tvLocalPhone)
        loginParam.setSloganTextview(binding.tvSlogan)
        loginParam.setLoginButton(binding.btnLocalLogin)
        loginParam.setPrivacyCheckbox(binding.checkAgree)
        // The click lambda's value is the checkbox state, so the SDK learns at each tap whether
        // the agreement box is ticked.
        loginParam.setPrivacyTextview(binding.tvPrivacy).setUiErrorListener { msg ->
            context.toast(msg)
        }
            .setLoginOnClickListener {
                // 读取隐私勾选框状态
                binding.checkAgree.isChecked
            }
        // Timeout of 5000 ms, shorter than the pre-login wait.
        GYManager.getInstance().eAccountLogin(loginParam, 5000, object : GyCallBack {
            override fun onSuccess(response: GYResponse) {
                try {
                    // Expects msg shaped like {"data":{"token":...}}. If a key is missing,
                    // getJSONObject or getString throws; the catch below then swallows it, so the
                    // callback is not called and the dialog stays open.
                    val jsonObject =
                        JSONObject(response.msg).getJSONObject("data")
                    val token: String =
                        jsonObject.getString("token")
                    // The response's gyuid is reported as openId.
                    val openId: String = response.gyuid
                    callback(1, token, openId, "", "")
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @Throws(JSONException::class)
            override fun onFailed(response: GYResponse) {
                // Parsed with the same metadata-then-errorDesc rule as the pre-login failure.
                val errorMsg = "请稍后再试，或者更换其他登录方式"
                val jObj = JSONObject(response.msg)
                val jMetadata = jObj.optJSONObject("metadata")
                val errorDesc: String = if (jMetadata != null) {
                    jMetadata.optString("msg", errorMsg)
                } else {
                    jObj.optString("errorDesc", errorMsg)
                }
                context.toast(errorDesc)
            }
        })
    }

    /**
     * 隐私协议
     */
    private fun initPrivacyTv(view: TextView) {

        // Adds 8 px of extra spacing and keeps a multiplier of 1.
        view.setLineSpacing(8f, 1f)//第一个参数为行间距的额外增加的值，第二个为行间距的乘数。1为原始大小1.5为1.5倍原始大小
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        val preLoginResult = GYManager.getInstance().preLoginResult
        view.text = ""

        // The sentence is built as: prefix, the agreement title from the pre-login result, the
        // user agreement (Constant type 2), the privacy policy (type 1), then the suffix.
        view.append("阅读同意") // 1
        view.append(
            generateSpan(
                "《" + preLoginResult.privacyName + "》",
                preLoginResult.privacyUrl
            )
        ) // 2
        view.append("和") // 3
        view.append(
            generateSpan(
                "《用户协议》",
                Constant.getPrivacyOrAgreeUrlOrServer(context, 2)
            )
        ) // 4
        view.append("和")
        view.append(
            generateSpan(
                "《隐私协议》",
                Constant.getPrivacyOrAgreeUrlOrServer(context, 1)
            )
        ) // 5
        view.append("并授权获取本机号码")
    }

    /**
     * 生成隐私协议
     */
    private fun generateSpan(name: String, url: String): SpannableString {
        val spannableInfo = SpannableString(name)
        // The span covers the whole title. A tap reports code 2 with that title and URL, then
        // closes the dialog.
        spannableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback(2, "", "", name, url)
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                try {
                    // Recolors the link text and removes the underline each time the span is
                    // drawn.
                    ds.color = Color.parseColor("#EDC335")
                    ds.isUnderlineText = false // 去掉下划线
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableInfo
    }
}
