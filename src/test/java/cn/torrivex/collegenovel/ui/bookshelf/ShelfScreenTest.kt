package cn.torrivex.collegenovel.ui.bookshelf

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ScreenTest
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.repository.BookRepository
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.net.CollegeNovelService
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A logged-in user with a few books on the server's shelf (and the local table), opened on the
 * bookshelf tab of Main.
 */
@Config(qualifiers = "h1200dp")
abstract class ShelfScreenTest : ScreenTest() {

    protected lateinit var novels: NovelRepository

    @Before
    fun logIn() {
        sp.edit().putBoolean("toWelcome", false).commit()
        val db = db()
        novels = NovelRepository(CollegeNovelService.create(), db.userDao(), db.bookDao(), db.readRecordDao())
        loginAs("13800000050")
    }

    /** Puts the novels on the shelf as the book detail does: server, then the local row. */
    protected fun shelve(vararg syncBookIds: Int): List<Book> = syncBookIds.map { syncBookId ->
        val n = io { BookRepository(CollegeNovelService.create()).getBookInfo(syncBookId.toString()) }
        val book = Book(n.author, 0, n.id.toLong(), n.syncBookId.toLong(), n.bookName, n.status.toString(), n.catName,
            "", "", n.cover, n.description, n.keywords, n.syncUpdateTime, n.status, n.words.toLong(), n.totalChapters,
            "第3章", 2, 0, 1000L, inBookshelf = 1)
        io { novels.addBookshelf(book).first(); db().bookDao().insert(book) }
        book
    }

    /** A browsing record on the server and locally, as the reader leaves one. */
    protected fun read(book: Book, readTime: Long = 60_000) {
        val record = ReadRecord(bookName = book.bookName, syncBookId = book.syncBookId, bookId = book.bookId,
            readTime = readTime, durChapterTitle = book.durChapterTitle ?: "", durChapterIndex = book.durChapterIndex)
        io { novels.addReadRecord(record).first(); db().readRecordDao().insert(record) }
    }

    protected fun openBookshelf() {
        launch()
        waitForDestination(R.id.mainFragment)
        find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bookshelf
        waitUntil("the shelf") { activity.findViewById<View?>(R.id.shelf_rv)?.isShown == true }
    }

    protected fun adapterOf(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    /** Waits until the list shows its rows and load-more has found no further page. */
    protected fun waitForList(rv: RecyclerView, rows: Int) = waitUntil("$rows rows") {
        val adapter = adapterOf(rv)
        adapter.data.size == rows && (rows == 0 || adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) &&
            texts(rv, R.id.tv_book_name).size == rows
    }

    protected fun row(rv: RecyclerView, name: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView?>(R.id.tv_book_name)?.text == name }

    /** The bookshelf tab's page, a child of the main screen. */
    protected fun bookshelf(): BookshelfFragment =
        currentFragment!!.childFragmentManager.fragments.filterIsInstance<BookshelfFragment>().single()

    /** The bookshelf page's own pager (Main's pager has the same id). */
    protected fun shelfPager(): ViewPager =
        (find<View>(R.id.tv_read_record_manage).parent.parent as View).findViewById(R.id.viewPager)

    protected fun shelfIds() = io { novels.getBookshelfListFromNet(1, 10).first() }.map { it.novel_id.toLong() }

    protected fun historyIds() = io { novels.getReadRecordListFromNet(1, 10).first() }.map { it.novel_id }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for a toast that may be followed by others (pages of earlier tests still listen to the events). */
    protected fun waitForToast(text: String) = waitUntil(text) { ShadowToast.showedToast(text) }

    protected fun texts(rv: RecyclerView, id: Int): List<String> = (0 until rv.childCount)
        .mapNotNull { rv.getChildAt(it).findViewById<TextView?>(id)?.text?.toString() }

    /** Taps the confirm button of the dialog shown last. */
    protected fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
}
