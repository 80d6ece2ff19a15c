/*
 * Checks the shelf and history management screens, whose shared bar shows a select label, a delete
 * label with a count and a select icon. manage launches the app, subscribes to the continue and
 * upBookToc events, opens the screen and waits for the given number of rows. Tests check rows by
 * tapping them, toggle them all with the select button, and delete after confirming. They then
 * compare the server list, the local tables and the events received. The last test checks that
 * leaving these screens leaves no list observers behind.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Manage shelf (rows are shelf items) and manage history (rows are records) share their bar. */
@RunWith(RobolectricTestRunner::class)
class BookshelfManageFragmentTest : ShelfScreenTest() {

    /**
     * Event names in the order they arrive, filled by the observers that manage registers.
     */
    private val events = mutableListOf<String>()

    private fun manage(action: Int, destination: Int, list: Int, rows: Int): RecyclerView {
        launch()
        waitForDestination(R.id.mainFragment)
        // Registered before navigating so posts made by the manage screen are caught;
        // observeForever needs no lifecycle owner.
        for (event in listOf("continue", "upBookToc")) {
            LiveEventBus.get(event, Long::class.javaObjectType).observeForever(Observer { events += event })
        }
        navController.navigate(action)
        waitForDestination(destination)
        // Returns the list only once it shows the given number of rows.
        return find<RecyclerView>(list).also { waitForList(it, rows) }
    }

    /**
     * The select label and the delete label, as a pair.
     */
    private fun bar(): Pair<String, String> =
        find<TextView>(R.id.tv_manage_select).text.toString() to find<TextView>(R.id.tv_manage_delete).text.toString()

    /**
     * createdFromResId names the drawable resource the icon was set from, so icons are compared by
     * resource id.
     */
    private fun selectIcon() = shadowOf(find<ImageView>(R.id.iv_manage_select).drawable).createdFromResId

    private fun rowIcon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.iv_manage_delete).drawable).createdFromResId

    @Test
    fun shelfSelectOneAndAllThenDeleteInOneRequest() {
        // Three books on the server shelf, created through ShelfScreenTest's helper.
        val books = shelve(5001, 5002, 5003)
        val rv = manage(R.id.main_to_bookshelf_manage, R.id.bookshelfManageFragment, R.id.bookshelf_rv, 3)
        val select = find<View>(R.id.linear_manage_select)
        row(rv, books[0].bookName).performClick()
        waitUntil("one checked") { rowIcon(row(rv, books[0].bookName)) == R.drawable.ic_manage_check_true }
        // One checked row leaves the select label unchanged and counts 1.
        assertEquals("全选" to "删除(1)", bar())
        select.performClick()
        // The first click checks every row: the label flips, the count is 3 and the icon changes.
        assertEquals("取消全选" to "删除(3)", bar())
        assertEquals(R.drawable.ic_manage_select_cancel, selectIcon())
        select.performClick()
        // A second click unchecks all; the count shows 0 in brackets, unlike the empty screen's
        // plain label.
        assertEquals("全选" to "删除(0)", bar())
        assertEquals(R.drawable.ic_manage_select_all, selectIcon())
        waitUntil("rows unchecked") { books.all { rowIcon(row(rv, it.bookName)) == R.drawable.ic_manage_check_false } }
        row(rv, books[0].bookName).performClick()
        row(rv, books[2].bookName).performClick()
        // Books 0 and 2 are checked, so one delete removes both.
        find<View>(R.id.linear_manage_delete).performClick()
        confirm()
        waitForToast("删除成功")
        waitForList(rv, 1)
        // Only book 1 remains on the server.
        assertEquals(listOf(books[1].bookId), shelfIds())
        waitUntil("the local rows gone") {
            io { db().bookDao().getAllBook() }.map { it.bookId } == listOf(books[1].bookId)
        }
        // Exactly one continue and one upBookToc, in that order, although two books went.
        assertEquals(listOf("continue", "upBookToc"), events)
    }

    @Test
    fun emptyShelfHasNothingToSelectOrDelete() {
        // With no rows, both buttons only toast, and the bar keeps its initial labels without a
        // count.
        manage(R.id.main_to_bookshelf_manage, R.id.bookshelfManageFragment, R.id.bookshelf_rv, 0)
        find<View>(R.id.linear_manage_select).performClick()
        assertEquals("暂无可编辑的书籍", toast())
        find<View>(R.id.linear_manage_delete).performClick()
        assertEquals("请选择所需删除的书籍", toast())
        assertEquals("全选" to "删除", bar())
    }

    @Test
    fun historySelectAllAndDeleteInOneRequest() {
        val books = shelve(5004, 5005)
        // Gives each shelved book a reading record, so the history list has two rows.
        books.forEach { read(it) }
        val rv = manage(R.id.main_to_read_record_manage, R.id.readRecordManageFragment, R.id.read_record_rv, 2)
        // Deleting before checking anything only toasts.
        find<View>(R.id.linear_manage_delete).performClick()
        assertEquals("请选择所需删除的记录", toast())
        find<View>(R.id.linear_manage_select).performClick()
        assertEquals("取消全选" to "删除(2)", bar())
        assertEquals(R.drawable.ic_manage_select_cancel, selectIcon())
        waitUntil("rows checked") { books.all { rowIcon(row(rv, it.bookName)) == R.drawable.ic_manage_check_true } }
        // Unchecking one row drops the label back and the count to 1; checking it again restores
        // both.
        row(rv, books[0].bookName).performClick()
        assertEquals("全选" to "删除(1)", bar())
        row(rv, books[0].bookName).performClick()
        assertEquals("取消全选" to "删除(2)", bar())
        find<View>(R.id.linear_manage_delete).performClick()
        confirm()
        waitForToast("删除成功")
        waitForList(rv, 0)
        assertEquals(emptyList<Long>(), historyIds())
        waitUntil("the local records gone") { io { db().readRecordDao().getAllReadRecord() }.isEmpty() }
        // Deleting history leaves the books themselves in the local shelf table.
        assertNotNull(io { db().bookDao().getBook(books[0].bookId) })
        assertEquals(listOf("continue", "upBookToc"), events)
    }

    @Test
    fun historySelectButtonFollowsTheRowsAndTheDelete() {
        val books = shelve(5006, 5007, 5008)
        books.forEach { read(it) }
        val rv = manage(R.id.main_to_read_record_manage, R.id.readRecordManageFragment, R.id.read_record_rv, 3)
        val select = find<View>(R.id.linear_manage_select)
        // Reused as the wait condition after each select-all.
        val allChecked = { books.all { rowIcon(row(rv, it.bookName)) == R.drawable.ic_manage_check_true } }
        select.performClick()
        waitUntil("rows checked", allChecked)
        // After select-all, unchecking one row reverts the label and counts 2.
        row(rv, books[0].bookName).performClick()
        assertEquals("全选" to "删除(2)", bar())
        // Select-all checks all three again, including the row just unchecked.
        select.performClick()
        assertEquals("取消全选" to "删除(3)", bar())
        waitUntil("rows checked", allChecked)
        // Book 0 is unchecked, so the delete removes books 1 and 2.
        row(rv, books[0].bookName).performClick()
        find<View>(R.id.linear_manage_delete).performClick()
        confirm()
        waitForToast("删除成功")
        // After the delete the count resets to 0, and the remaining row shows unchecked.
        assertEquals("全选" to "删除(0)", bar())
        waitForList(rv, 1)
        assertEquals(R.drawable.ic_manage_check_false, rowIcon(row(rv, books[0].bookName)))
    }

    @Test
    fun leftManageScreensKeepNoListObserver() {
        // Opens each management screen in turn and returns to main. After each return it checks
        // that the screen's loadState has no observers and that the shelf pages have exactly one
        // list observer each.
        launch()
        // The shelf's pages, whose views go and come back with the main screen's, keep one list observer each.
        val pages = { bookshelf().childFragmentManager.fragments.filter { it is ShelfFragment || it is ReadRecordFragment } }
        for ((action, destination) in listOf(R.id.main_to_bookshelf_manage to R.id.bookshelfManageFragment,
                R.id.main_to_read_record_manage to R.id.readRecordManageFragment)) {
            waitForDestination(R.id.mainFragment)
            // Keeps the pages' current views so the wait below can tell when they have been
            // rebuilt.
            val views = pages().map { it.view }
            navController.navigate(action)
            waitForDestination(destination)
            // The manage screen's NovelViewModel, taken while the screen is current.
            val loadState = ViewModelProvider(currentFragment!!)[NovelViewModel::class.java].loadState
            navController.navigateUp()
            waitForDestination(R.id.mainFragment)
            assertFalse(loadState.hasObservers())
            // Waits until the pages have views other than the ones captured before leaving.
            waitForNewViews(pages, views)
            // One observer per page after every return, so revisits do not pile them up.
            assertEquals(listOf(1, 1), pages().map(::listObservers))
        }
    }
}
