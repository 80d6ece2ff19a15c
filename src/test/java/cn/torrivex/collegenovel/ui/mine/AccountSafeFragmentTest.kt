/*
 * Tests the account-safety screen's logout and account deletion, both of which end with
 * MainActivity starting again. A test logs in, opens the screen and confirms a row's dialog.
 * restarted() then waits for the old activity to finish and returns the start intent. relaunch()
 * feeds that intent to a fresh controller so that the next screen can be checked. The deletion
 * test also seeds rows and afterwards counts every table with raw SQL.
 */
package cn.torrivex.collegenovel.ui.mine

import android.content.Intent
import android.view.View
import cn.torrivex.collegenovel.MainActivity
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.widget.CommonDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSafeFragmentTest : AccountTest() {

    private fun openAccountSafe(phone: String) {
        loginAs(phone)
        openMine()
        click(R.id.linear_account_safe)
        waitForDestination(R.id.accountSafeFragment)
        // Waits because the screen fills in the phone after loading the user.
        waitUntil("the phone") { text(R.id.tv_phone) == phone }
    }

    /**
     * The dialog is taken as the latest one shown, so it has to be the one this row opens.
     */
    private fun confirm(row: Int) {
        click(row)
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.btn_agree).performClick()
    }

    /** The app restarts: the old screen closes and MainActivity starts again. */
    private fun restarted(): Intent {
        // Advances the main clock by one second so that the view model's delayed step runs.
        idleFor(1)
        waitUntil("the old screen to close") { activity.isFinishing }
        // Reads the next activity started through the application. The read consumes that intent.
        return shadowOf(MyApplication.app).nextStartedActivity.also {
            assertEquals(MainActivity::class.java.name, it.component?.className)
        }
    }

    private fun relaunch(intent: Intent) {
        // Replacing controller means the @After teardown destroys the new activity.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun rows(table: String) = io {
        // Counts rows through the open helper rather than the DAOs, so any table can be checked by
        // name.
        db().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun logoutKeepsATouristAndRestarts() {
        openAccountSafe("13800000041")
        confirm(R.id.linear_login_out)
        relaunch(restarted())
        waitForDestination(R.id.mainFragment)
        assertEquals("tourist", io { db().userDao().getUser() }.single().vipValidUntil)
        find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mine
        waitUntil("tourist header") { text(R.id.tv_user_info) == "点我登录" }
    }

    @Test
    fun deletingTheAccountWipesEveryTableAndRestartsAtWelcome() {
        openAccountSafe("13800000042")
        io {
            // Seeds book, chapter and read-record rows so that the wipe has something to remove.
            // t_bookmark is counted below without being seeded.
            db().bookDao().insert(Book("a", 1, 7, 7, "书", "1", null, null, null, "", "", null, "", 1, 1))
            db().chapterDao().insert(BookChapter(1, 7, 7, 0, "第1章", 0, null, 0, null))
            db().readRecordDao().insert(ReadRecord(bookName = "书", bookId = 7))
        }
        confirm(R.id.linear_account_destroy)
        waitToast("注销成功")
        val next = restarted()
        // Deletion sets toWelcome, which makes the relaunch land on the welcome screen instead of
        // main.
        assertTrue(sp.getBoolean("toWelcome", false))
        for (table in listOf("t_user", "t_book", "t_book_chapter", "t_bookmark", "t_read_record")) assertEquals(table, 0, rows(table))
        relaunch(next)
        waitForDestination(R.id.welcomeFragment)
    }
}
