package cn.torrivex.collegenovel.ui.login

import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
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

    private fun simState(state: Int) =
        shadowOf(MyApplication.app.getSystemService(TelephonyManager::class.java)).setSimState(state)

    @Test
    fun oneClickLoginSignsInAndReturns() {
        ShadowBuild.setModel("Pixel 7")
        openLogin()
        var tocEvent = false
        LiveEventBus.get<Long>("upBookToc").observeForever { tocEvent = true }
        click(R.id.btn_local_login)
        val dialog = ShadowDialog.getLatestDialog() as OneClickLoginDialog
        dialog.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        dialog.findViewById<View>(R.id.btn_local_login).performClick()
        waitToast("登录成功")
        waitForDestination(R.id.mainFragment)
        assertFalse(dialog.isShowing)
        assertTrue(tocEvent)
        assertEquals("", io { db().userDao().getUser() }.single().vipValidUntil)
        waitUntil("logged-in header") { text(R.id.tv_user_info) == "个人资料" }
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
        simState(TelephonyManager.SIM_STATE_PIN_REQUIRED)
        click(R.id.btn_local_login)
        waitToast("未检测到SIM卡")
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }
}
