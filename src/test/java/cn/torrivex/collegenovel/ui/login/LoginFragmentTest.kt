/*
 * Robolectric tests of one-click login, reached from the mine tab by openLogin, with the SIM
 * state, line number and device model set on Robolectric's shadows. oneClick ticks the dialog's
 * agreement box, submits and waits for the success toast and the main screen. One test logs in
 * twice with the same number; two check that an absent SIM opens the SMS verification screen while
 * a SIM needing its PIN stays on login with a toast.
 */
package cn.torrivex.collegenovel.ui.login

import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.ui.mine.AccountTest
import cn.torrivex.collegenovel.widget.OneClickLoginDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest : AccountTest() {

    private fun openLogin() {
        openMine()
        click(R.id.tv_user_info)
        waitForDestination(R.id.loginFragment)
    }

    private fun telephony() = shadowOf(MyApplication.app.getSystemService(TelephonyManager::class.java))

    private fun simState(state: Int) = telephony().setSimState(state)

    /** Logs in with the one-click dialog and waits for the mine tab. */
    private fun oneClick(): OneClickLoginDialog {
        // The screen's button opens the dialog, which has its own button with the same id; the
        // agreement must be checked before that one is clicked.
        click(R.id.btn_local_login)
        val dialog = ShadowDialog.getLatestDialog() as OneClickLoginDialog
        dialog.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        dialog.findViewById<View>(R.id.btn_local_login).performClick()
        waitToast("登录成功")
        waitForDestination(R.id.mainFragment)
        return dialog
    }

    @Test
    fun oneClickLoginSignsInTheSimsAccountAndReturns() {
        ShadowBuild.setModel("Pixel 7")
        // The +86 number is shown masked as 139****5678, and the new user's name ends in its last
        // four digits, 用户5678.
        telephony().setLine1Number("+8613912345678")
        openLogin()
        var tocEvent = false
        // Records whether the upBookToc event is posted during the login.
        LiveEventBus.get<Long>("upBookToc").observeForever { tocEvent = true }
        val dialog = oneClick()
        assertEquals("139****5678", dialog.findViewById<TextView>(R.id.tv_local_phone).text.toString())
        assertFalse(dialog.isShowing)
        assertTrue(tocEvent)
        val user = io { db().userDao().getUser() }.single()
        assertEquals("", user.vipValidUntil)
        waitUntil("logged-in header") { text(R.id.tv_user_info) == "个人资料" && text(R.id.tv_user_name) == "用户5678" }

        // A second login with the same number keeps the same user id, and account safety shows the
        // number without +86.
        navController.navigate(R.id.loginFragment)
        waitForDestination(R.id.loginFragment)
        oneClick()
        assertEquals(user.userId, io { db().userDao().getUser() }.single().userId)
        click(R.id.linear_account_safe)
        waitForDestination(R.id.accountSafeFragment)
        waitUntil("the phone") { text(R.id.tv_phone) == "13912345678" }
    }

    @Test
    fun withoutASimTheSmsLoginOpens() {
        simState(TelephonyManager.SIM_STATE_ABSENT)
        openLogin()
        click(R.id.btn_local_login)
        waitToast("SIM卡无法检测")
        waitForDestination(R.id.loginVerificationFragment)
    }

    @Test
    fun signInFailureInTheDialogIsShown() {
        openLogin()
        // The state is set after the screen opens; a SIM needing its PIN gives this toast and
        // stays on login, unlike an absent one.
        simState(TelephonyManager.SIM_STATE_PIN_REQUIRED)
        click(R.id.btn_local_login)
        waitToast("未检测到SIM卡")
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }
}
