/*
 * Tests the mine tab: the tourist header, the header after a login event, the update check, the
 * contact dialog, the about page and the store link. Each test starts with openMine, then clicks
 * rows and waits on destinations, toasts or dialogs. The update test raises the server's latest
 * version between two clicks, so the "up to date" toast and the new-version dialog are both seen
 * in one run.
 */
package cn.torrivex.collegenovel.ui.mine

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.widget.CommonDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : AccountTest() {

    @Test
    fun touristSeesLoginPromptAndRowsLeadToLogin() {
        openMine()
        assertEquals("点我登录", text(R.id.tv_user_info))
        // A tourist's shown name comes from the "userName" preference.
        assertEquals(sp.getString("userName", null), text(R.id.tv_user_name))
        // Both rows must send a tourist to login. Navigating up returns to main before the next
        // row is tried.
        for (row in listOf(R.id.tv_user_info, R.id.linear_account_safe)) {
            click(row)
            waitForDestination(R.id.loginFragment)
            navController.navigateUp()
            waitForDestination(R.id.mainFragment)
        }
    }

    @Test
    fun loginEventShowsTheUserAndRowsOpenTheirScreens() {
        openMine()
        // loginAs only stores the user, so posting userLogin is what makes the tab reload it.
        loginAs("13800000011")
        LiveEventBus.get<Long>("userLogin").post(0L)
        waitUntil("logged-in header") { text(R.id.tv_user_info) == "个人资料" }
        // The name ends with the phone's last four digits: 13800000011 gives 0011.
        assertEquals("用户0011", text(R.id.tv_user_name))
        click(R.id.tv_user_info)
        waitForDestination(R.id.personalMsgFragment)
        navController.navigateUp()
        waitForDestination(R.id.mainFragment)
        click(R.id.linear_account_safe)
        waitForDestination(R.id.accountSafeFragment)
    }

    @Test
    fun checkForUpdate() {
        openMine()
        // Recurses into child managers because the mine page sits inside main's child fragment
        // manager.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val pages = { all(activity.supportFragmentManager).filterIsInstance<MineFragment>() }
        // Behind another screen the tab's page is not resumed; back, it and its observers are there once.
        click(R.id.tv_user_info)
        waitForDestination(R.id.loginFragment)
        assertTrue(pages().none { it.isResumed })
        navController.navigateUp()
        waitForDestination(R.id.mainFragment)
        // Exactly one MineFragment exists after returning, which the single-toast count below
        // relies on.
        assertEquals(1, pages().size)
        // Resets the toasts so that shownToastCount counts only the update check's toasts.
        ShadowToast.reset()
        click(R.id.linear_update)
        waitToast("已是最新版本")
        assertEquals(1, ShadowToast.shownToastCount())
        // Raising the server's latest version to 3 makes the next check show an AlertDialog
        // instead of a toast.
        stub.latestVersionCode = 3
        stub.latestVersionName = "1.2.0"
        click(R.id.linear_update)
        // Waits on the dialog's type, since an earlier dialog may still be the latest.
        waitUntil("the new version's dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog)
        assertEquals("发现新版本 1.2.0", dialog.title.toString())
        assertEquals("新版本 1.2.0", dialog.message.toString())
    }

    @Test
    fun contactDialogDialsOrOpensTheChat() {
        openMine()
        click(R.id.linear_contact)
        // Read right after the click, with no wait, so the dialog is shown synchronously.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<android.view.View>(R.id.tv_contact_phone).performClick()
        // nextStartedActivity consumes each intent it returns, so the two reads see the dial
        // intent and then the chat intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        dialog.findViewById<android.view.View>(R.id.tv_online_contact).performClick()
        assertEquals(MQConversationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Opening the chat also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePages() {
        openMine()
        click(R.id.linear_about)
        waitForDestination(R.id.aboutFragment)
        assertEquals("V1.0.0", text(R.id.tv_version))
        click(R.id.tv_privacy)
        waitForDestination(R.id.h5Fragment)
        assertEquals("隐私政策", text(R.id.tv_main_title))
        assertEquals("${stub.root}/privacy", navController.currentBackStackEntry!!.arguments!!.getString("url"))
        navController.navigateUp()
        waitForDestination(R.id.aboutFragment)
        click(R.id.tv_agreement)
        waitForDestination(R.id.h5Fragment)
        assertEquals("${stub.root}/agreement", navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun encourageOpensTheStoreAndRecommendationIsRemembered() {
        openMine()
        click(R.id.linear_encourage)
        // The store is opened through a "market" URI.
        assertEquals("market", shadowOf(activity).nextStartedActivity.data?.scheme)
        find<CompoundButton>(R.id.switch_recommend).performClick()
        // The switch writes false to the "recommend" preference at once.
        assertFalse(sp.getBoolean("recommend", true))
        // With checkActivities(true), starting an activity that nothing handles throws
        // ActivityNotFoundException. The next click therefore takes the app's failure path and
        // shows its toast.
        shadowOf(MyApplication.app).checkActivities(true)
        click(R.id.linear_encourage)
        waitToast("无法打开应用商店！")
    }
}
