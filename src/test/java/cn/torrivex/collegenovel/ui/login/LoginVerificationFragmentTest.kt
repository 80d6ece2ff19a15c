/*
 * Drives the SMS-code login screen from the mine tab. Each test goes through the login screen to
 * the code screen, then types, taps and waits on destinations and toasts. sendCode types the phone
 * first and then reads back the code the server recorded for that number. One test attaches a
 * handler to OkHttp's java.util.logging logger to check what the login's tracking request writes
 * to the log.
 */
package cn.torrivex.collegenovel.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ui.mine.AccountTest
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class LoginVerificationFragmentTest : AccountTest() {

    private val phone = "13800000021"

    /**
     * Waits after each click so that the next click finds the new screen's views.
     */
    private fun openSmsLogin() {
        openMine()
        click(R.id.tv_user_info)
        waitForDestination(R.id.loginFragment)
        click(R.id.iv_sms_login)
        waitForDestination(R.id.loginVerificationFragment)
    }

    private fun type(id: Int, text: String) = find<EditText>(id).setText(text)

    /**
     * The code is requested in the background, so the wait is needed before lastCode returns
     * anything. The non-null assertion depends on that wait having passed.
     */
    private fun sendCode(): String {
        type(R.id.et_phone, phone)
        click(R.id.get_code)
        waitUntil("a code") { stub.lastCode(phone) != null }
        return stub.lastCode(phone)!!
    }

    @Test
    fun codeLoginGoesToMain() {
        // Synchronized because log records may be published from OkHttp's own threads while the
        // test thread reads the list.
        val log = Collections.synchronizedList(mutableListOf<String>())
        val okhttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        // Collects every message logged under OkHttpClient's class name.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { log += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okhttpLog.addHandler(handler)
        openSmsLogin()
        type(R.id.et_verification, sendCode())
        // Ticks the agreement box. Without it the login is refused with the agreement toast, as
        // eachCheckRefusesWithItsToast shows.
        click(R.id.frame_check)
        click(R.id.btn_login)
        waitToast("登录成功")
        waitForDestination(R.id.mainFragment)
        assertEquals(phone, io { db().userDao().getUser() }.single().phone)
        // The tracked login leaves the phone, IP and user id out of the log.
        waitUntil("the logged track") { log.any { "/track?" in it } }
        okhttpLog.removeHandler(handler)
        val track = log.first { "/track?" in it }
        // Each of phone, ip and user_id must appear as "&name=***" in the logged URL. The line
        // itself is the failure message, so a failure prints it.
        assertTrue(track, listOf("phone", "ip", "user_id").all { "&$it=***" in track })
    }

    @Test
    fun eachCheckRefusesWithItsToast() {
        // Each input is fixed in turn so that the next check is reached. Each toast is read at
        // once, with no wait.
        openSmsLogin()
        val latest = { ShadowToast.getTextOfLatestToast() }
        click(R.id.get_code)
        // With an empty phone, the toast equals the phone field's hint.
        assertEquals(find<EditText>(R.id.et_phone).hint.toString(), latest())
        // Ten digits, one short of the eleven in a valid phone, give the format toast.
        type(R.id.et_phone, "1380000002")
        click(R.id.btn_login)
        assertEquals("手机号码格式错误", latest())
        type(R.id.et_phone, phone)
        click(R.id.btn_login)
        assertEquals(find<EditText>(R.id.et_verification).hint.toString(), latest())
        type(R.id.et_verification, "0")
        click(R.id.btn_login)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", latest())
    }

    @Test
    fun wrongCodeIsRefused() {
        openSmsLogin()
        // Appending a digit makes the typed code differ from the one that was sent.
        type(R.id.et_verification, sendCode() + "1")
        click(R.id.frame_check)
        click(R.id.btn_login)
        waitToast("验证码错误")
        assertEquals(R.id.loginVerificationFragment, navController.currentDestination?.id)
        // After a refused login, the stored user is still the tourist row, whose vipValidUntil is
        // "tourist".
        assertEquals(listOf("tourist"), io { db().userDao().getUser() }.map { it.vipValidUntil })
    }

    @Test
    fun agreementLinksOpenTheWebPage() {
        openSmsLogin()
        val privacy = find<TextView>(R.id.tv_privacy)
        // Spans are paired with pages by order: the first must open agreement and the second
        // privacy. zip stops at the shorter list.
        val spans = (privacy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        for ((span, page) in spans.zip(listOf("agreement", "privacy"))) {
            span.onClick(privacy)
            waitForDestination(R.id.h5Fragment)
            assertEquals("${stub.root}/$page", navController.currentBackStackEntry!!.arguments!!.getString("url"))
            navController.navigateUp()
            waitForDestination(R.id.loginVerificationFragment)
        }
    }
}
