/*
 * Launches the app through ScreenTest and follows the start paths: the first run through the
 * welcome screen to the bookshop, later runs straight to the main screen, and a visit to every
 * screen. The toWelcome preference decides which path a start takes, so the tests that skip
 * welcome set it to false before launching. The welcome flow picks a category and confirms it, and
 * the preferences show what that choice stored.
 */
package cn.torrivex.collegenovel.ui

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ScreenTest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : ScreenTest() {

    @Test
    fun firstRunGoesThroughWelcomeToTheBookshop() {
        launch()
        waitForDestination(R.id.welcomeFragment)
        // Before welcome shows, the first start has counted ratingCount to 1 and stored one
        // tourist user and a user name.
        assertEquals(1, sp.getInt("ratingCount", 0))
        assertTrue(io { db().userDao().getUser() }.single().vipValidUntil == "tourist")
        assertFalse(sp.getString("userName", "").isNullOrEmpty())

        val primary = find<RecyclerView>(R.id.primary_rv)
        val secondary = find<RecyclerView>(R.id.secondary_rv)
        // Waits for exactly three primary entries and at least one secondary entry.
        waitUntil("both lists") {
            (primary.adapter as BaseQuickAdapter<*, *>).data.size == 3 &&
                (secondary.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty()
        }
        // Picks the first secondary category, then confirms the choice.
        secondary.getChildAt(0).performClick()
        waitUntil("a selection") { secondary.findViewHolderForAdapterPosition(0) != null }
        find<View>(R.id.btn_ensure).performClick()

        waitForDestination(R.id.mainFragment)
        // The choice is saved in likeTypes, likeType is an empty string, and toWelcome is now
        // false, so the next start skips welcome.
        assertFalse(sp.getString("likeTypes", "").isNullOrEmpty())
        assertEquals("", sp.getString("likeType", null))
        assertFalse(sp.getBoolean("toWelcome", true))
        assertEquals(R.id.bookshop, find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    @Test
    fun laterStartsGoToMain() {
        // commit writes at once, so the preference is in place before launch reads it.
        sp.edit().putBoolean("toWelcome", false).commit()
        launch()
        waitForDestination(R.id.mainFragment)
        // Even without welcome, the start leaves exactly one user stored.
        assertEquals(1, io { db().userDao().getUser() }.size)
    }

    @Test
    fun everyScreenOpens() {
        sp.edit().putBoolean("toWelcome", false).commit()
        launch()
        waitForDestination(R.id.mainFragment)
        val tabs = find<BottomNavigationView>(R.id.bottomNavigationView)
        // Bookshop comes last so the loop ends on the tab the main screen starts on.
        for (tab in listOf(R.id.bookshelf, R.id.mine, R.id.bookshop)) {
            tabs.selectedItemId = tab
            waitUntil("tab") { tabs.selectedItemId == tab }
        }
        // Pairs of an action and the destination it leads to; each is opened from main and left
        // with navigateUp.
        val screens = listOf(
            R.id.main_to_search to R.id.searchFragment,
            R.id.main_to_bookshelf_manage to R.id.bookshelfManageFragment,
            R.id.main_to_read_record_manage to R.id.readRecordManageFragment,
            R.id.main_to_personal_msg to R.id.personalMsgFragment,
            R.id.main_to_account_safe to R.id.accountSafeFragment,
            R.id.main_to_about to R.id.aboutFragment,
            R.id.action_to_loginFragment to R.id.loginFragment
        )
        for ((action, destination) in screens) {
            navController.navigate(action)
            waitForDestination(destination)
            navController.navigateUp()
            waitForDestination(R.id.mainFragment)
        }
        // Login verification and the web page are reached in a chain from the login screen rather
        // than from main.
        navController.navigate(R.id.action_to_loginFragment)
        waitForDestination(R.id.loginFragment)
        navController.navigate(R.id.login_to_login_verification)
        waitForDestination(R.id.loginVerificationFragment)
        // The title and url travel as arguments; the title must show in the page header, and the
        // url points at stub's agreement page.
        navController.navigate(R.id.login_verification_to_h5, bundleOf("title" to "用户协议", "url" to "${stub.root}/agreement"))
        waitForDestination(R.id.h5Fragment)
        assertEquals("用户协议", find<TextView>(R.id.tv_main_title).text.toString())
    }
}
