package cn.torrivex.collegenovel.ui.novel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.repository.ServerTest
import cn.torrivex.collegenovel.helpers.IntentDataHelp
import cn.torrivex.collegenovel.services.help.ReadBook
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.chapter.ChapterListActivity
import cn.torrivex.collegenovel.ui.chapter.ChapterListFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadBookActivityTest : ServerTest() {

    private val app get() = MyApplication.app

    @Before
    fun logIn() {
        loginAs("13800000030")
        ReadBook.book = null
    }

    @After
    fun forgetBook() {
        ReadBook.book = null
        ReadBook.callBack = null
    }

    private fun shownText(reader: ActivityController<ReadBookActivity>) = reader.get().binding.pageView.shownText

    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    private fun history() = io { novels.getReadRecordListFromNet(1, 10).first() }

    /** A shelved book opened as the shelf opens it; nothing of its chapters is stored yet. */
    private fun openFromShelf(): Pair<Book, ActivityController<ReadBookActivity>> {
        val book = bookOf(novel(5001))
        io {
            novels.addBookshelf(book).first()
            db.bookDao().insert(book)
        }
        val intent = Intent(app, ReadBookActivity::class.java)
            .putExtra("bookId", book.bookId.toString())
            .putExtra("key", IntentDataHelp.putData(book))
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup()
        waitUntil("the first chapter") { ReadBook.curTextChapter?.position == 0 }
        return book to reader
    }

    @Test
    fun shelfBookTurnsIntoNextChapterAndLeavingSavesProgress() {
        val (book, reader) = openFromShelf()
        assertTrue(shownText(reader), shownText(reader).contains("补给船离港的时候"))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        val pageView = reader.get().binding.pageView
        repeat(ReadBook.curTextChapter!!.pageSize) { tap(pageView, pageView.width - 1f) }
        waitUntil("the second chapter") { ReadBook.curTextChapter?.position == 1 }
        assertTrue(shownText(reader), shownText(reader).contains("第四十天夜里"))

        reader.get().onBackPressed()
        assertTrue(reader.get().isFinishing)
        waitUntil("the saved progress") {
            io { db.readRecordDao().getReadRecord(book.bookId) }?.durChapterIndex == 1 &&
                history().any { it.novel_id == book.bookId && it.dur_chapter_index == 1 }
        }
        val record = io { db.readRecordDao().getReadRecord(book.bookId) }!!
        assertEquals("第二章 不该亮起的信号", record.durChapterTitle)
        assertTrue(record.readTime > 0)
        assertEquals(1, io { db.bookDao().getBook(book.bookId) }!!.durChapterIndex)
        val item = io { novels.getBookshelfListFromNet(1, 10).first() }.single()
        assertEquals(listOf(1, 3, "第二章 不该亮起的信号"), listOf(item.dur_chapter_index, item.total_chapter_num, item.dur_chapter_title))
    }

    @Test
    fun catalogOpensTheChosenChapter() {
        val (_, reader) = openFromShelf()
        val pageView = reader.get().binding.pageView
        tap(pageView, pageView.width / 2f)
        val menu = reader.get().binding.readMenu
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals("第一章 最后一班补给船", menu.binding.tvChapterName.text.toString())
        menu.binding.llCatalog.performClick()

        val started = shadowOf(reader.get()).nextStartedActivityForResult
        assertEquals(ChapterListActivity::class.java.name, started.intent.component!!.className)
        val catalog = Robolectric.buildActivity(ChapterListActivity::class.java, started.intent).setup()
        val list = { (catalog.get().supportFragmentManager.fragments.single() as ChapterListFragment).binding.recyclerView }
        waitUntil("the chapter list") { list().adapter!!.itemCount == 3 && list().findViewHolderForAdapterPosition(2) != null }
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val result = shadowOf(catalog.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadowOf(reader.get()).receiveResult(started.intent, result.resultCode, result.resultIntent)
        waitUntil("the third chapter") { ReadBook.curTextChapter?.position == 2 }
        assertEquals(2, ReadBook.durChapterIndex)
        assertEquals("第三章 回信", ReadBook.curTextChapter!!.title)
    }

    @Test
    fun bookFromTheDetailIsAddedToTheShelfOnLeaving() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        val n = novel(5001)
        val detailIntent = Intent(app, BookInfoActivity::class.java)
            .putExtra("bookId", n.id.toLong()).putExtra("syncBookId", n.syncBookId.toLong())
        val detail = Robolectric.buildActivity(BookInfoActivity::class.java, detailIntent).setup()
        waitUntil("the book's details") { detail.get().viewModel.bookData.value != null }
        detail.get().binding.btnRead.performClick()

        val started = shadowOf(detail.get()).nextStartedActivityForResult
        assertEquals("1", started.intent.getStringExtra("bookId"))
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started.intent).setup()
        waitUntil("the first chapter") { ReadBook.curTextChapter?.position == 0 }
        assertTrue(shownText(reader), shownText(reader).contains("补给船离港的时候"))

        reader.get().onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).resultCode)
        assertTrue(reader.get().isFinishing)

        shadowOf(detail.get()).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitUntil("the book on the shelf") {
            io { db.bookDao().getBook(1L) } != null && history().any { it.novel_id == 1L }
        }
        assertTrue(detail.get().viewModel.inBookshelf)
        assertEquals(0, io { db.readRecordDao().getReadRecord(1L) }!!.durChapterIndex)
    }

    @Test
    fun detailKeepsTheShelfProgressOverTheReadRecord() {
        val book = bookOf(novel(5001), chapterIndex = 2)
        io {
            novels.addBookshelf(book).first()
            db.bookDao().insert(book)
            db.readRecordDao().insert(ReadRecord(bookId = book.bookId, syncBookId = book.syncBookId, durChapterIndex = 1))
        }
        val intent = Intent(app, BookInfoActivity::class.java)
            .putExtra("bookId", book.bookId).putExtra("syncBookId", book.syncBookId)
        val detail = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup()
        waitUntil("the book's details") { detail.get().viewModel.bookData.value != null }
        assertEquals(2, detail.get().viewModel.bookData.value!!.durChapterIndex)
    }

    @Test
    fun readerWithoutAnyBookStaysEmpty() {
        Robolectric.buildActivity(ReadBookActivity::class.java, Intent(app, ReadBookActivity::class.java)).setup()
        settle()
        assertNull(ReadBook.book)
    }
}
