/*
 * Loads a novel's details from the server for a book-info screen and merges them with reading
 * progress kept in the local database. It also adds, saves and removes the book from the user's
 * bookshelf, both on the server and locally. initData must run first: it reads the ids from the
 * intent, looks up the local shelf row and read record on IO threads, then fetches the server info
 * and publishes a Book through bookData. delBook, addToBookshelf and saveBook all act on that
 * published value, so they do nothing useful before it arrives. The progress fields and
 * inBookshelf are shared state that the lookups write on the UI thread.
 */
package cn.torrivex.collegenovel.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.base.ui.BaseViewModel
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.repository.BookRepository
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.data.response.NovelResponse
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.services.help.ReadBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread

class BookInfoViewModel(application: Application) : BaseViewModel(application) {
    var bookResp = MutableLiveData<Novel>()


    val bookData = MutableLiveData<Book>()
    /**
     * Loading state: 2 while the info request runs, 3 once the merged book is posted, and 4 from
     * initData's second block when loading fails.
     */
    var status = MutableLiveData<Int>()
    var bookListResp = MutableLiveData<List<NovelResponse>>()

    /**
     * Nothing in this class reassigns it, so addToBookshelf stamps 0 as the book's type id.
     */
    private var bookTypeId = 0

    /**
     * Becomes true when a local shelf row is found or an add succeeds. setBookData only syncs to
     * the server while it is true.
     */
    var inBookshelf = false

    private val bookRepository by lazy {
        BookRepository(CollegeNovelService.create())
    }

    private var mList: List<NovelResponse>? = null

    /**
     * Progress fields default to index 0, position 0, an empty title and time 0. These defaults
     * stay when neither a shelf row nor a read record exists.
     */
    internal var durChapterIndex = 0

    internal var totalChapterNum = 0

    internal var durChapterPos = 0

    internal var durChapterTitle:String? = ""

    internal var durChapterTime = 0L

    internal val novelRepository by lazy {
        NovelRepository(CollegeNovelService.create(),
            AppDatabase.getInstance(MyApplication.app).userDao(),
            AppDatabase.getInstance(MyApplication.app).bookDao(),
            AppDatabase.getInstance(MyApplication.app).readRecordDao())
    }

    fun initData(intent: Intent) {
        // A missing extra gives 0. The local rows are keyed by the server's novel id (bookId); the
        // server's novel list is queried by syncBookId.
        val bookId = intent.getLongExtra("bookId", 0L)
        val syncBookId = intent.getLongExtra("syncBookId", 0L)
        val shelfLookup = async(Dispatchers.IO) { //在后台线程中检查这本书是否在书架
            AppDatabase.getInstance(context).bookDao().getBook(bookId)?.also {
                MyApplication.app.runOnUiThread {
                    inBookshelf = true
                    durChapterTime = it.durChapterTime
                    durChapterIndex = it.durChapterIndex
                    durChapterPos = it.durChapterPos
                    totalChapterNum = it.totalChapterNum
                    durChapterTitle = it.durChapterTitle
                }
            }
        }
        val recordLookup = launch(Dispatchers.IO) {
            // When a bookshelf entry exists its progress wins; a read record supplies only index,
            // position and title, never total chapters or time. The shelf lookup's row is awaited,
            // since inBookshelf is set on the UI thread only later.
            if (shelfLookup.await() == null) {
                AppDatabase.getInstance(context).readRecordDao().getReadRecord(bookId)?.let {
                    MyApplication.app.runOnUiThread {
                        durChapterIndex = it.durChapterIndex
                        durChapterPos = it.durChapterPos
                        durChapterTitle = it.durChapterTitle

                    }
                }
            }
        }

        launch({
            status.postValue(2)
            // A missing syncBookId extra makes this request use "0".
            val res = bookRepository.getBookInfo(syncBookId.toString())
            bookResp.postValue(res)
            // The server id fills two id arguments. Progress fields are left at their defaults
            // here and filled in below, once the lookups finish.
            val book = Book(
                res.author,
                res.id.toLong(),
                res.id.toLong(),
                res.syncBookId.toLong(),
                res.bookName,
                "01",
                res.catName,
                res.catName,
                "书院小说",
                res.logo,
                res.description,
                res.keywords,
                res.syncUpdateTime,
                0,
                res.words.toLong()
            )
            // Carry the reading progress loaded from the bookshelf or read record onto the freshly
            // built book, so refreshing book info does not reset the position to its defaults. The
            // lookups' UI-thread posts were queued before they finished, so they have run on resume.
            joinAll(shelfLookup, recordLookup)
            book.durChapterTime = durChapterTime
            book.durChapterIndex = durChapterIndex
            book.durChapterPos = durChapterPos
            book.durChapterTitle = durChapterTitle
            book.totalChapterNum = totalChapterNum
            setBookData(book)
            status.postValue(3)

        }, {
            status.postValue(4)
        })
    }

    /**
     * Posts the book and, for shelved books only, pushes it to the server. Each value the server
     * flow emits then triggers a local update of the same row.
     */
    private fun setBookData(book: Book){
        bookData.postValue(book)
        if (inBookshelf) {
            ensureBackgroundThread {
                launch {
                    novelRepository.updateBookshelf(book).collectLatest {
                        ensureBackgroundThread {
                            AppDatabase.getInstance(context).bookDao()
                                .update(book)
                        }
                    }
                }

            }
        }
    }

    /**
     * With no book loaded, this only clears the flag and never calls the server. Otherwise the
     * local row is deleted for each value the server flow emits. The success callback runs only
     * through execute's onSuccess path.
     */
    fun delBook(success: (() -> Unit)?) {
        execute {
            val book = bookData.value
            if (null == book) {
                inBookshelf = false
                return@execute
            }
            novelRepository.deleteBookshelf(book.bookId.toInt()).collectLatest{
                ensureBackgroundThread {
                    AppDatabase.getInstance(context).bookDao()
                        .delete(book)
                }
            }
            inBookshelf = false
        }.onSuccess {
            success?.invoke()
        }
    }

    /**
     * Keeps the chapter index from initData but takes position and title from any existing local
     * row. For example, a row with position 1200 overrides the book's 0. The local insert follows
     * the server add, and the flags and callback come after that.
     */
    fun addToBookshelf(success: (() -> Unit)?) {
        bookData.value?.let { book ->
            book.bookTypeId = bookTypeId
            ensureBackgroundThread {
                AppDatabase.getInstance(context).bookDao().getBook(book.bookId)?.let {
                    book.durChapterPos = it.durChapterPos
                    book.durChapterTitle = it.durChapterTitle
                }
                launch({
                    novelRepository.addBookshelf(book).collectLatest {
                        ensureBackgroundThread {
                            AppDatabase.getInstance(context).bookDao().insert(book)
                            // Switches to Main because the flags and callback are touched by the
                            // UI. They are set only after the insert has been queued.
                            this@BookInfoViewModel.launch(Dispatchers.Main) {
                                ReadBook.inBookshelf = true
                                inBookshelf = true
                                success?.invoke()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Same server-then-local flow as addToBookshelf, but it neither changes bookTypeId nor sets
     * any shelf flags.
     */
    fun saveBook(success: (() -> Unit)? = null) {
        bookData.value?.let { book ->
            ensureBackgroundThread {
                AppDatabase.getInstance(context).bookDao().getBook(book.bookId)?.let {
                    book.durChapterPos = it.durChapterPos
                    book.durChapterTitle = it.durChapterTitle
                }
                launch({
                    novelRepository.addBookshelf(book).collectLatest {
                        ensureBackgroundThread {
                            AppDatabase.getInstance(context).bookDao().insert(book)

                            this@BookInfoViewModel.launch(Dispatchers.Main) {
                                success?.invoke()
                            }
                        }
                    }
                })
            }
            // This runs at once on the caller's thread, before the background save completes. If
            // the reader's current book has the same name and pen name, it is swapped for this
            // freshly built object.
            if (ReadBook.book?.bookName == book.bookName && ReadBook.book?.authorPenname == book.authorPenname) {
                ReadBook.book = book
            }
        }
    }
}
