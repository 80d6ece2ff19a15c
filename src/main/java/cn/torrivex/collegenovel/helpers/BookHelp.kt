package cn.torrivex.collegenovel.helpers

import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import java.io.File

/**
 * Keeps the text of downloaded chapters in files under the app's files dir, one folder per book.
 */
object BookHelp {

    private const val cacheFolderName = "book_cache"

    private fun bookFolder(book: Book): File =
        File(File(MyApplication.app.filesDir, cacheFolderName), book.bookId.toString())

    private fun chapterFile(book: Book, chapter: BookChapter): File =
        File(bookFolder(book), "${chapter.chapterIndex}_${chapter.chapterId}.txt")

    fun hasContent(book: Book, chapter: BookChapter): Boolean = chapterFile(book, chapter).exists()

    /**
     * The stored text of the chapter, or null when it has not been downloaded.
     */
    fun getContent(book: Book, chapter: BookChapter): String? =
        chapterFile(book, chapter).takeIf { it.exists() }?.readText()

    fun saveContent(book: Book, chapter: BookChapter, content: String) {
        val file = chapterFile(book, chapter)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    fun delContent(book: Book, chapter: BookChapter) {
        chapterFile(book, chapter).delete()
    }
}
