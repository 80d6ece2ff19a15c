package cn.torrivex.collegenovel.services.help

import androidx.lifecycle.MutableLiveData
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.repository.BookRepository
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.helpers.BookHelp
import cn.torrivex.collegenovel.helpers.coroutine.Coroutine
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.ui.novel.page.ChapterProvider
import cn.torrivex.collegenovel.ui.novel.page.TextChapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The book being read and its reading state: the current chapter and page, the laid-out text of
 * the current chapter and its neighbours, and the saving of the progress.
 */
object ReadBook : CoroutineScope by MainScope() {
    var inBookshelf = false
    var book: Book? = null
    var durChapterIndex = 0
    var durPageIndex = 0
    var chapterSize = 0
    var prevTextChapter: TextChapter? = null
    var curTextChapter: TextChapter? = null
    var nextTextChapter: TextChapter? = null
    val titleData = MutableLiveData<String>()
    var callBack: CallBack? = null

    /** The message the reader shows while there is no text, e.g. a failed table of contents. */
    var msg: String? = null
        private set

    /** The chapter indexes being loaded. */
    private val loadingChapters = arrayListOf<Int>()

    /** The table of contents is asked for once per book when a chapter is not stored. */
    private var tocRequested = false

    /** Reading time not saved yet, and when the current stretch of reading began (0: not reading). */
    private var readTime = 0L
    private var readStartTime = 0L

    private val app get() = MyApplication.app

    fun resetData(book: Book) {
        this.book = book
        titleData.postValue(book.bookName)
        chapterSize = book.totalChapterNum
        durChapterIndex = book.durChapterIndex
        durPageIndex = book.durChapterPos
        prevTextChapter = null
        curTextChapter = null
        nextTextChapter = null
        msg = null
        tocRequested = false
        synchronized(loadingChapters) { loadingChapters.clear() }
        readTime = 0L
        readStartTime = System.currentTimeMillis()
    }

    /**
     * Loads the current chapter and its neighbours.
     */
    fun loadContent(resetPageOffset: Boolean) {
        loadContent(durChapterIndex, resetPageOffset)
        loadContent(durChapterIndex + 1, resetPageOffset)
        loadContent(durChapterIndex - 1, resetPageOffset)
    }

    /**
     * Loads the chapter at index from the local copy, else from the server (and keeps it), then
     * lays it out into pages.
     */
    fun loadContent(index: Int, resetPageOffset: Boolean = true) {
        val book = book ?: return
        if (index < 0 || index >= chapterSize) return
        synchronized(loadingChapters) {
            if (loadingChapters.contains(index)) return
            loadingChapters.add(index)
        }
        Coroutine.async(this) {
            val chapter = AppDatabase.getInstance(app).chapterDao().getChapter(book.bookId, index)
            chapter to chapter?.let { BookHelp.getContent(book, it) }
        }.onSuccess { (chapter, content) ->
            when {
                chapter == null -> {
                    removeLoading(index)
                    if (index == durChapterIndex && !tocRequested) {
                        tocRequested = true
                        callBack?.loadChapterList(book)
                    } else if (index == durChapterIndex) {
                        upMsg(app.getString(R.string.error_load_toc))
                    }
                }
                content != null -> contentLoadFinish(book, chapter, content, resetPageOffset)
                else -> download(book, chapter, resetPageOffset)
            }
        }.onError {
            removeLoading(index)
        }
    }

    private fun download(book: Book, chapter: BookChapter, resetPageOffset: Boolean) {
        BookRepository(CollegeNovelService.create()).getContents(this, book, chapter)
            .onSuccess {
                BookHelp.saveContent(book, chapter, it.chapterContent)
                contentLoadFinish(book, chapter, it.chapterContent, resetPageOffset)
            }.onError {
                removeLoading(chapter.chapterIndex)
                if (chapter.chapterIndex == durChapterIndex) {
                    upMsg(app.getString(R.string.error_get_content))
                }
            }
    }

    /**
     * Lays the text out off the main thread, then puts it in place if the book and the chapter
     * still are the ones being read.
     */
    private fun contentLoadFinish(
        book: Book,
        chapter: BookChapter,
        content: String,
        resetPageOffset: Boolean
    ) {
        Coroutine.async(this) {
            ChapterProvider.getTextChapter(chapter, content, chapterSize)
        }.onSuccess { textChapter ->
            removeLoading(chapter.chapterIndex)
            if (this@ReadBook.book?.bookId != book.bookId) return@onSuccess
            when (chapter.chapterIndex) {
                durChapterIndex -> {
                    curTextChapter = textChapter
                    durPageIndex = durPageIndex.coerceIn(0, textChapter.lastIndex.coerceAtLeast(0))
                    msg = null
                    callBack?.upContent(resetPageOffset)
                }
                durChapterIndex - 1 -> prevTextChapter = textChapter
                durChapterIndex + 1 -> nextTextChapter = textChapter
            }
        }.onError {
            removeLoading(chapter.chapterIndex)
        }
    }

    private fun removeLoading(index: Int) {
        synchronized(loadingChapters) { loadingChapters.remove(index) }
    }

    fun moveToNextPage(): Boolean {
        val textChapter = curTextChapter ?: return false
        if (durPageIndex < textChapter.lastIndex) {
            durPageIndex++
            callBack?.upContent(false)
            return true
        }
        return moveToNextChapter()
    }

    fun moveToPrevPage(): Boolean {
        if (curTextChapter == null) return false
        if (durPageIndex > 0) {
            durPageIndex--
            callBack?.upContent(false)
            return true
        }
        return moveToPrevChapter(toLast = true)
    }

    /**
     * Opens the first page of the next chapter; false at the last chapter.
     */
    fun moveToNextChapter(): Boolean {
        if (durChapterIndex >= chapterSize - 1) return false
        durChapterIndex++
        durPageIndex = 0
        prevTextChapter = curTextChapter
        curTextChapter = nextTextChapter
        nextTextChapter = null
        callBack?.upContent()
        if (curTextChapter == null) loadContent(durChapterIndex)
        loadContent(durChapterIndex + 1)
        return true
    }

    /**
     * Opens the previous chapter at its last page (toLast) or its first; false at the first
     * chapter.
     */
    fun moveToPrevChapter(toLast: Boolean = false): Boolean {
        if (durChapterIndex <= 0) return false
        durChapterIndex--
        nextTextChapter = curTextChapter
        curTextChapter = prevTextChapter
        prevTextChapter = null
        // Without the chapter's pages yet, the last page is found by clamping once it is laid out.
        durPageIndex = if (toLast) curTextChapter?.lastIndex ?: Int.MAX_VALUE else 0
        callBack?.upContent()
        if (curTextChapter == null) loadContent(durChapterIndex)
        loadContent(durChapterIndex - 1)
        return true
    }

    fun skipToPage(index: Int) {
        val textChapter = curTextChapter ?: return
        durPageIndex = index.coerceIn(0, textChapter.lastIndex.coerceAtLeast(0))
        callBack?.upContent(false)
    }

    /** The reader is shown: reading time counts from now. */
    fun startReadTime() {
        if (readStartTime == 0L) readStartTime = System.currentTimeMillis()
    }

    /** The reader is hidden: reading time stops counting. */
    fun stopReadTime() {
        if (readStartTime != 0L) {
            readTime += System.currentTimeMillis() - readStartTime
            readStartTime = 0L
        }
    }

    /**
     * Keeps the progress: the book's position (on the server's shelf too, for a shelved book), the
     * local read record with the time spent reading added to its total, and the read record on the
     * server (browsing history).
     */
    fun saveRead() {
        val book = book ?: return
        val now = System.currentTimeMillis()
        val spent = readTime + if (readStartTime != 0L) now - readStartTime else 0L
        readTime = 0L
        if (readStartTime != 0L) readStartTime = now
        book.durChapterIndex = durChapterIndex
        book.durChapterPos = durPageIndex
        book.durChapterTime = now
        curTextChapter?.takeIf { it.position == durChapterIndex }?.let { book.durChapterTitle = it.title }
        ensureBackgroundThread {
            val db = AppDatabase.getInstance(app)
            if (curTextChapter?.position != book.durChapterIndex) {
                db.chapterDao().getChapter(book.bookId, book.durChapterIndex)?.let {
                    book.durChapterTitle = it.chapterName
                }
            }
            db.bookDao().update(book)
            val totalReadTime = (db.readRecordDao().getReadRecord(book.bookId)?.readTime ?: 0L) + spent
            val readRecord = ReadRecord(
                bookName = book.bookName,
                coverImageUrl = book.coverImageUrl,
                selfBookId = book.selfBookId,
                syncBookId = book.syncBookId,
                bookId = book.bookId,
                readTime = totalReadTime,
                durChapterTitle = book.durChapterTitle.orEmpty(),
                durChapterIndex = book.durChapterIndex,
                durChapterPos = book.durChapterPos,
                durChapterTime = book.durChapterTime
            )
            db.readRecordDao().insert(readRecord)
            launch {
                val novels = NovelRepository(CollegeNovelService.create(), db.userDao(), db.bookDao(), db.readRecordDao())
                if (inBookshelf) novels.updateBookshelf(book).catch { }.collect()
                novels.addReadRecord(readRecord).catch { }.collect()
            }
        }
    }

    fun upMsg(msg: String?) {
        this.msg = msg
        callBack?.upContent()
    }

    interface CallBack {
        /**
         * Shows the current page again. The page view keeps no offset within a page, so
         * resetPageOffset (false when only the page moved) changes nothing there.
         */
        fun upContent(resetPageOffset: Boolean = true)

        /** Loads the book's table of contents from the server, then its text. */
        fun loadChapterList(book: Book)
    }
}
