/*
 * Checks the shelf page of the bookshelf screen. It covers row order and today's reading time,
 * load-more paging, the remembered grid or list layout and a single failure toast after layout
 * switches. It also covers a removed page while read time loads, the tap that opens the reader, a
 * single delete, and NativeListAdapter positions after a removal. Before the class runs,
 * moreNovels writes a doubled copy of the server's novel data to a temp file and sets stub.novels
 * to it. ownNovels clears that property afterwards. The doubled data lets a shelf hold twelve
 * books, more than one page.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.LoadState
import cn.torrivex.collegenovel.data.MultiBookShelf
import cn.torrivex.collegenovel.ui.bookshelf.adapter.NativeListAdapter
import cn.torrivex.collegenovel.ui.novel.ReadBookActivity
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ShelfFragmentTest : ShelfScreenTest() {

    companion object {
        /** The stand-in's novels twice over (the copies' ids shifted), so that a shelf can hold more than a page. */
        @BeforeClass @JvmStatic
        fun moreNovels() {
            // The data file is read from a path relative to the working directory.
            val data = JsonParser.parseString(File("stubs/server/novels.json").readText()).asJsonObject
            val novels = data.getAsJsonArray("novels")
            // map takes a snapshot of the copies first, so appending to the same array does not
            // feed new copies back into the loop.
            novels.map { it.asJsonObject.deepCopy() }.forEach { copy: JsonObject ->
                copy.addProperty("id", copy["id"].asInt + 100)
                copy.addProperty("sync_book_id", copy["sync_book_id"].asInt + 1000)
                novels.add(copy)
            }
            val file = File.createTempFile("novels", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            // Set before any test of the class runs and removed in ownNovels after the last one.
            System.setProperty("stub.novels", file.path)
        }

        @AfterClass @JvmStatic
        fun ownNovels() {
            System.clearProperty("stub.novels")
        }
    }

    @Test
    fun listShowsTheShelfAndTodaysReadingTime() {
        val books = shelve(5001, 5002, 5003)
        read(books[0])
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 3)
        assertEquals(books.reversed().map { it.bookName }, texts(rv, R.id.tv_book_name))
        // The first row is books[2], the last shelved, showing chapter 3 against its total
        // chapters.
        assertEquals("3章/${books[2].totalChapterNum}章", texts(rv, R.id.tv_read_progress)[0])
        // In list mode the toggle label names the grid it would switch to; the grid test sees the
        // other label.
        assertEquals("宫格", find<TextView>(R.id.tv_layout_mode).text.toString())
        val readTime = find<TextView>(R.id.tv_read_time)
        // After the first read, the label shows 0 minutes.
        waitUntil("today's time") { readTime.text == "今日已阅读0分钟" }

        read(books[1], 120_000)
        shelve(5004)
        // Posting upBookToc makes the page reload both the list and today's time.
        LiveEventBus.get<Long>("upBookToc").post(0L)
        waitForList(rv, 4)
        // 120,000 ms / 60,000 gives 2 minutes.
        waitUntil("two minutes read") { readTime.text == "今日已阅读2分钟" }

        find<View>(R.id.tv_manage).performClick()
        waitForDestination(R.id.bookshelfManageFragment)
    }

    @Test
    fun loadMoreShowsEveryBookOnce() {
        // Twelve books, 5001 to 5008 plus the copies 6001 to 6004, so the list needs more than one
        // page.
        val books = shelve(*((5001..5008) + (6001..6004)).toIntArray())
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        val adapter = adapterOf(rv)
        // Each check scrolls to the last row to trigger the next page, until the load-more status
        // is End.
        waitUntil("every page") {
            rv.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        // Compared sorted, so every book must appear exactly once across the pages.
        assertEquals(books.map { it.bookId.toInt() }.sorted(), adapter.data.map { (it as MultiBookShelf).novel_id }.sorted())
    }

    @Test
    fun gridIsRememberedAndShowsProgress() {
        val books = shelve(5001)
        sp.edit().putBoolean("isGrid", true).commit()
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 1)
        // The grid shows chapter 3 of the total as a percentage with one decimal, e.g. 3 of 30
        // chapters gives 10.0.
        val percent = String.format("%.1f", 3.0 / books[0].totalChapterNum * 100)
        assertEquals(listOf("已读$percent%"), texts(rv, R.id.tv_progress))
        val mode = find<TextView>(R.id.tv_layout_mode)
        assertEquals("列表", mode.text.toString())
        // Switching to list saves isGrid as false and relabels the toggle.
        mode.performClick()
        waitForList(rv, 1)
        assertFalse(sp.getBoolean("isGrid", true))
        assertEquals("宫格", mode.text.toString())
        assertEquals(1, texts(rv, R.id.tv_read_progress).size)
    }

    @Test
    fun failedLoadToastsOnceAfterSwitchingTheLayout() {
        shelve(5001)
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 1)
        val shelf = bookshelf().childFragmentManager.fragments.filterIsInstance<ShelfFragment>().single()
        // Two switches return to the first layout, rebuilding the list each time.
        repeat(2) {
            find<View>(R.id.tv_layout_mode).performClick()
            waitForList(rv, 1)
        }
        // With the server stopped, the next load fails.
        stub.stop()
        val toasts = ShadowToast.shownToastCount()
        val novelViewModel = ViewModelProvider(shelf)[NovelViewModel::class.java]
        // Requests page 1 of size 9 directly through the shelf page's view model.
        novelViewModel.getBookshelfListFromNet(1, 9)
        waitUntil("the failure") { novelViewModel.loadState.value is LoadState.Fail }
        // Exactly one new toast, so the layout switches did not add extra failure handlers.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun pageGoneWhileTheReadTimeLoadsDoesNotCrash() {
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run; the
        // previous handler comes back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openBookshelf()
            // Starts a read-time load, then removes the bookshelf fragment at once, so the load
            // finishes after the page has gone.
            LiveEventBus.get<Long>("upBookToc").post(0L)
            // commitNow applies the removal before the next line runs.
            currentFragment!!.childFragmentManager.beginTransaction().remove(bookshelf()).commitNow()
            settle()
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun tapOpensTheReader() {
        val book = shelve(5002).single()
        shadowOf(cn.torrivex.collegenovel.base.MyApplication.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES)
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 1)
        row(rv, book.bookName).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component?.className)
        // The reader gets bookId as a string extra, unlike the long extra of the details screen.
        assertEquals(book.bookId.toString(), started.getStringExtra("bookId"))
    }

    @Test
    fun deleteOneAfterConfirming() {
        val books = shelve(5001, 5002)
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 2)
        row(rv, books[0].bookName).findViewById<View>(R.id.btn_delete).performClick()
        confirm()
        waitForToast("删除成功")
        waitForList(rv, 1)
        assertEquals(listOf(books[1].bookId), shelfIds())
        waitUntil("the local row gone") { io { db().bookDao().getBook(books[0].bookId) } == null }
        assertTrue(io { db().bookDao().getBook(books[1].bookId) } != null)
    }

    @Test
    fun nativeListDeletesTheTappedBookAfterAnEarlierRowGoes() {
        shelve(5001, 5002, 5003)
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 3)
        // A list the test owns, so it can remove rows itself.
        val rows = adapterOf(rv).data.map { it as MultiBookShelf }.toMutableList()
        val deleted = mutableListOf<Int>()
        // Records the novel id at the position the delete callback reports.
        val adapter = NativeListAdapter(rows, object : NativeListAdapter.OnNativeListCallback {
            override fun onClickDelete(pos: Int) { deleted += rows[pos].novel_id }
            override fun onClickItem(pos: Int) {}
            override fun onClickLoadMore() {}
        })
        rv.adapter = adapter
        waitUntil("the native list") { texts(rv, R.id.tv_book_name).size == 3 }
        // Removes the first row and notifies only that removal. The next tap then checks that the
        // position reported for the new first row is 0, not its old position 1.
        rows.removeAt(0)
        adapter.notifyItemRemoved(0)
        // Waits until the removal has been applied to the laid-out rows.
        waitUntil("the removal") { !rv.hasPendingAdapterUpdates() }
        row(rv, rows[0].book_name).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf(rows[0].novel_id), deleted)
    }
}
