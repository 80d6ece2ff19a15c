/*
 * Drives the book reader screen by filling the shared ReadBook state from an intent, the local
 * database and the remote chapter service. initData chooses which book to open, then initBook
 * either resets the reader for a new book or reuses what is already loaded for the same book. When
 * no chapters are known yet, loadChapterList fetches them, saves them and starts content loading.
 * Database reads and writes run through ensureBackgroundThread, and changes to ReadBook that
 * follow them go back through runOnUiThread. openChapter, refreshContent and removeFromBookshelf
 * act on whatever book ReadBook currently holds.
 */
package cn.torrivex.collegenovel.viewmodel

import android.app.Application
import android.content.Intent
import android.util.Log
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.base.ui.BaseViewModel
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.repository.BookRepository
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.helpers.BookHelp
import cn.torrivex.collegenovel.helpers.IntentDataHelp
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.services.BaseReadAloudService
import cn.torrivex.collegenovel.services.help.ReadAloud
import cn.torrivex.collegenovel.services.help.ReadBook
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread

class ReadBookViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to true once initBook has started either branch for a book.
     */
    var isInitFinish = false
    var searchContentQuery = ""

    private val bookRepository by lazy {
        BookRepository(CollegeNovelService.create())
    }

    /**
     * All three DAOs come from the same AppDatabase instance for the app.
     */
    internal val novelRepository by lazy {
        NovelRepository(
            CollegeNovelService.create(),
            AppDatabase.getInstance(MyApplication.app).userDao(),
            AppDatabase.getInstance(MyApplication.app).bookDao(),
            AppDatabase.getInstance(MyApplication.app).readRecordDao()
        )
    }

    /**
     * Chooses the book in this order: the Book stored under the intent's "key" extra, then the
     * "bookId" extra looked up in the database, then the last-read book. Reading progress is saved
     * afterwards only for bookshelf books.
     */
    fun initData(intent: Intent) {
        this.execute {
            // A missing extra counts as a bookshelf book.
            ReadBook.inBookshelf = intent.getBooleanExtra("inBookshelf", true)
            val book = IntentDataHelp.getData(intent.getStringExtra("key")) as Book?
            when {
                book != null -> initBook(book)
                else -> {
                    val bookId = intent.getStringExtra("bookId")
                    if (bookId != null)
                        ensureBackgroundThread {
                            // bookId must be a numeric string, because toLong throws on anything
                            // else. If no row matches, nothing is opened.
                            val book = AppDatabase.getInstance(context).bookDao().getBook(bookId.toLong())
                            book?.let { context.runOnUiThread { initBook(it) } }
                        } else ensureBackgroundThread {
                        val book = AppDatabase.getInstance(context).bookDao().getLastReadBook()
                        // No last-read book (a fresh install) leaves the reader uninitialised too.
                        book?.let { context.runOnUiThread { initBook(it) } }
                    }
                }
            }
        }.onFinally {
            if (ReadBook.inBookshelf) {
                ReadBook.saveRead()
            }
        }
    }

    /**
     * Compares by bookId: a different book, or none held yet, resets all reader data. The same
     * book only has its fields and position refreshed.
     */
    internal fun initBook(book: Book) {
        when {
            ReadBook.book?.bookId != book.bookId -> {
                //create book read data
                ReadBook.resetData(book)
                isInitFinish = true
                // The chapter count is read off the main thread and stored on the UI thread.
                ensureBackgroundThread {
                    val count = AppDatabase.getInstance(context).chapterDao().getChapterCount(book.bookId)
                    context.runOnUiThread {
                        ReadBook.chapterSize = count
                    }
                }
                // Content loads straight away only for a bookshelf book whose chapter count is
                // non-zero. Any other case fetches the chapter list first.
                if (ReadBook.chapterSize != 0 && ReadBook.inBookshelf) {
                    // Keeps the index inside the known chapters. For example, with chapterSize 10
                    // and durChapterIndex 12, the index becomes 9.
                    if (ReadBook.durChapterIndex >
                        ReadBook.chapterSize - 1
                    ) {
                        ReadBook.durChapterIndex =
                            ReadBook.chapterSize - 1
                    }
                    ReadBook.loadContent(true)
                } else {
                    loadChapterList(book)
                }
            }
            else -> {
                //init book field data.
                ReadBook.book = book
                // The position and the cached prev/cur/next chapters are reset only when the book
                // points at another chapter. This keeps stale pages from being shown.
                if (ReadBook.durChapterIndex != book.durChapterIndex) {
                    ReadBook.durChapterIndex = book.durChapterIndex
                    ReadBook.durPageIndex = book.durChapterPos
                    ReadBook.prevTextChapter = null
                    ReadBook.curTextChapter = null
                    ReadBook.nextTextChapter = null
                }
                ReadBook.titleData.postValue(book.bookName)
                isInitFinish = true
                ensureBackgroundThread {
                    val count = AppDatabase.getInstance(context).chapterDao().getChapterCount(book.bookId)
                    context.runOnUiThread {
                        ReadBook.chapterSize = count
                    }
                }
                if (ReadBook.chapterSize != 0 && ReadBook.inBookshelf) {
                    // A chapter that is already laid out is redrawn without moving its page
                    // offset, so nothing has to be loaded again.
                    if (ReadBook.curTextChapter != null) {
                        ReadBook.callBack?.upContent(resetPageOffset = false)
                    } else {
                        ReadBook.loadContent(true)
                    }
                } else {
                    loadChapterList(book)
                }
            }
        }
    }

    /**
     * 加载目录
     */
    public fun loadChapterList(
        book: Book,
        changeDurChapterIndex: ((chapterList: List<BookChapter>) -> Unit)? = null
    ) {
        Log.e("loadChapterList1", "loadChapterList: ")
        // Local books have no remote chapter list, so nothing happens for them.
        if (!book.isLocalBook()) {
            launch({
                // The remote list is requested by syncBookId, but the saved chapters are keyed by
                // the local bookId.
                val chapterList = bookRepository.getChapterList(book.syncBookId)
                    .map {
                        // Remote chapter indexes are shifted down by one, so a remote index of 1
                        // is stored as 0.
                        BookChapter(
                            it.chapterId,
                            book.bookId,
                            it.bookId,
                            it.chapterIndex - 1,
                            it.chapterName,
                            0L,
                            it.createTime,
                            0L,
                            ""
                        )
                    }
                if (chapterList.isNotEmpty()) {
                    // When a callback is given, the list is only handed to it. Nothing is saved
                    // and nothing is reloaded.
                    if (changeDurChapterIndex == null) {
                        ensureBackgroundThread {
                            // Chapters are inserted first, then the book's total is set from the
                            // list size.
                            AppDatabase.getInstance(context).chapterDao().insert(*chapterList.toTypedArray())
                            book.totalChapterNum = chapterList.size
                            if(ReadBook.inBookshelf){
                                launch {
                                    // After each result from the remote bookshelf update, the
                                    // local book row is updated.
                                    novelRepository.updateBookshelf(book).collectLatest {
                                        ensureBackgroundThread {
                                            AppDatabase.getInstance(context).bookDao().update(book)
                                        }
                                    }
                                }
                            }
                            // Stores the chapter count, clears any message and loads the current
                            // chapter.
                            context.runOnUiThread {
                                ReadBook.chapterSize = chapterList.size
                                ReadBook.upMsg(null)
                                ReadBook.loadContent(true)
                            }
                        }
                    } else {
                        changeDurChapterIndex(chapterList)
                    }
                } else {
                    // An empty chapter list is reported the same way as a failed request.
                    ReadBook.upMsg(context.getString(R.string.error_load_toc))
                }
            }, {
                // Error block of launch: posts the same table-of-contents error.
                ReadBook.upMsg(context.getString(R.string.error_load_toc))
            })
        }
    }

    /**
     * Drops the cached chapters and redraws before loading. The page index only changes when the
     * chapter changes, so opening the current chapter again keeps its page.
     */
    fun openChapter(index: Int, pageIndex: Int = 0) {
        ReadBook.prevTextChapter = null
        ReadBook.curTextChapter = null
        ReadBook.nextTextChapter = null
        ReadBook.callBack?.upContent()
        if (index != ReadBook.durChapterIndex) {
            ReadBook.durChapterIndex = index
            ReadBook.durPageIndex = pageIndex
        }
        ReadBook.saveRead()
        ReadBook.loadContent(true)
    }

    /**
     * ReadBook.book must be non-null, and its bookId is narrowed to Int for the remote call. The
     * local row is deleted after each remote result.
     */
    public fun removeFromBookshelf(success: (() -> Unit)?) {
        execute {
            novelRepository.deleteBookshelf(ReadBook.book?.bookId!!.toInt())
                .collectLatest() {
                    ensureBackgroundThread {
                        AppDatabase.getInstance(context).bookDao()
                            .delete(ReadBook.book!!)
                    }
                }
        }.onSuccess { success?.invoke() }
    }

    /**
     * Deletes the stored text of the current chapter, then reloads it without resetting the page
     * offset. Nothing happens if there is no chapter row.
     */
    fun refreshContent(book: Book) {
        this.execute {
            ensureBackgroundThread {
                AppDatabase.getInstance(context).chapterDao().getChapter(book.bookId, ReadBook.durChapterIndex)
                    ?.let {
                        BookHelp.delContent(book, it)
                        ReadBook.loadContent(ReadBook.durChapterIndex, resetPageOffset = false)
                    }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Read-aloud is stopped only when it is paused. Active playback keeps running after the
        // screen closes.
        if (BaseReadAloudService.pause) {
            ReadAloud.stop(context)
        }
    }

}
