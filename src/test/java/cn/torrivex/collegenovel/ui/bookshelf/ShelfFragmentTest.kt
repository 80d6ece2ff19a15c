package cn.torrivex.collegenovel.ui.bookshelf

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ui.novel.ReadBookActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShelfFragmentTest : ShelfScreenTest() {

    @Test
    fun listShowsTheShelfAndTodaysReadingTime() {
        val books = shelve(5001, 5002, 5003)
        read(books[0])
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 3)
        assertEquals(books.reversed().map { it.bookName }, texts(rv, R.id.tv_book_name))
        assertEquals("3章/${books[2].totalChapterNum}章", texts(rv, R.id.tv_read_progress)[0])
        assertEquals("宫格", find<TextView>(R.id.tv_layout_mode).text.toString())
        val readTime = find<TextView>(R.id.tv_read_time)
        waitUntil("today's time") { readTime.text == "今日已阅读0分钟" }

        read(books[1], 120_000)
        shelve(5004)
        LiveEventBus.get<Long>("upBookToc").post(0L)
        waitForList(rv, 4)
        waitUntil("two minutes read") { readTime.text == "今日已阅读2分钟" }

        find<View>(R.id.tv_manage).performClick()
        waitForDestination(R.id.bookshelfManageFragment)
    }

    @Test
    fun gridIsRememberedAndShowsProgress() {
        val books = shelve(5001)
        sp.edit().putBoolean("isGrid", true).commit()
        openBookshelf()
        val rv = find<RecyclerView>(R.id.shelf_rv)
        waitForList(rv, 1)
        val percent = String.format("%.1f", 3.0 / books[0].totalChapterNum * 100)
        assertEquals(listOf("已读$percent%"), texts(rv, R.id.tv_progress))
        val mode = find<TextView>(R.id.tv_layout_mode)
        assertEquals("列表", mode.text.toString())
        mode.performClick()
        waitForList(rv, 1)
        assertFalse(sp.getBoolean("isGrid", true))
        assertEquals("宫格", mode.text.toString())
        assertEquals(1, texts(rv, R.id.tv_read_progress).size)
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
}
