/*
 * Checks the reading-record tab of the shelf: rows newest first with their progress, a tap that
 * opens the book's details, and a delete after confirming. openRecords opens the shelf, turns the
 * pager to the record page and waits for the expected number of rows. Deletes are checked on the
 * server and in the local record table.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadRecordFragmentTest : ShelfScreenTest() {

    private fun openRecords(rows: Int): RecyclerView {
        openBookshelf()
        // Page 1 of the shelf pager is the record tab.
        shelfPager().currentItem = 1
        val rv = find<RecyclerView>(R.id.read_record_rv)
        waitUntil("the record tab") { rv.isShown }
        waitForList(rv, rows)
        return rv
    }

    @Test
    fun recordsListAndOpenTheDetail() {
        val books = shelve(5001, 5002)
        books.forEach { read(it) }
        val rv = openRecords(2)
        // The book read last is listed first.
        assertEquals(books.reversed().map { it.bookName }, texts(rv, R.id.tv_book_name))
        // Both rows show the progress text left by read.
        assertEquals(listOf("第3章", "第3章"), texts(rv, R.id.tv_read_progress))
        row(rv, books[0].bookName).performClick()
        // Robolectric records the started intent instead of launching the activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, started.component?.className)
        // Both ids travel as long extras.
        assertEquals(books[0].bookId, started.getLongExtra("bookId", 0))
        assertEquals(books[0].syncBookId, started.getLongExtra("syncBookId", 0))
    }

    @Test
    fun deleteOneAfterConfirming() {
        val books = shelve(5003, 5004)
        books.forEach { read(it) }
        val rv = openRecords(2)
        // Deletes the second book through its row's own delete button.
        row(rv, books[1].bookName).findViewById<View>(R.id.btn_delete).performClick()
        confirm()
        waitForList(rv, 1)
        assertEquals(listOf(books[0].bookId), historyIds())
        waitUntil("the local record gone") { io { db().readRecordDao().getReadRecord(books[1].bookId) } == null }
        // Only the first book's record remains locally.
        assertEquals(books[0].bookId, io { db().readRecordDao().getAllReadRecord() }.single().bookId)
    }
}
