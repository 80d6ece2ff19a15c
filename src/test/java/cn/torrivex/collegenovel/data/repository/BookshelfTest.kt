/*
 * Drives NovelRepository's shelf and reading-history calls against the server that ServerTest
 * builds the repositories for. Every test starts logged in as one phone number. Each call returns
 * a Flow whose first item is awaited inside io, and shelf and history read page 1 of size 10 back
 * from the server. Tests name books by sync id (5001 and up), while the server lists report novel
 * ids (1 and up), so sync 5006 shows up as novel 6.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.data.ReadRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookshelfTest : ServerTest() {

    @Before
    fun logIn() {
        loginAs("13800000010")
    }

    /**
     * Builds the batch-delete body; List.toString gives the bracketed form, so ids(5) sends
     * {"ids": [5] }.
     */
    private fun ids(vararg ids: Long) = "{\"ids\": ${ids.toList()} }".toRequestBody("application/json".toMediaType())

    private fun shelf() = io { novels.getBookshelfListFromNet(1, 10).first() }

    private fun history() = io { novels.getReadRecordListFromNet(1, 10).first() }

    /**
     * bookId is the novel's server id and syncBookId its sync id. The title is the 1-based chapter
     * number, so index 2 gives the third chapter.
     */
    private fun record(syncBookId: Int, chapterIndex: Int) = novel(syncBookId).let {
        ReadRecord(bookName = it.bookName, syncBookId = it.syncBookId.toLong(), bookId = it.id.toLong(),
            readTime = 60, durChapterTitle = "第${chapterIndex + 1}章", durChapterIndex = chapterIndex)
    }

    @Test
    fun shelfAddListAndBatchDelete() {
        io {
            novels.addBookshelf(bookOf(novel(5001))).first()
            novels.addBookshelf(bookOf(novel(5006), 2)).first()
        }
        val items = shelf()
        // The book added last (sync 5006, novel 6) is listed first.
        assertEquals(listOf(6, 1), items.map { it.novel_id })
        // The first item keeps the chapter index 2 that bookOf was given.
        assertEquals("春山可望" to 2, items[0].book_name to items[0].dur_chapter_index)
        // The batch delete takes the shelf item's own id, not its novel id.
        io { novels.deleteBookshelf(ids(items[0].id.toLong())).first() }
        assertEquals(listOf(1), shelf().map { it.novel_id })
    }

    @Test
    fun shelfUpdateAndDelete() {
        val book = bookOf(novel(5002))
        io { novels.addBookshelf(book).first() }
        // apply changes the same Book object, so the update sends chapter index 1.
        io { novels.updateBookshelf(book.apply { durChapterIndex = 1 }).first() }
        assertEquals(listOf(1), shelf().map { it.dur_chapter_index })
        // The single-id overload deletes by bookId.
        io { novels.deleteBookshelf(book.bookId.toInt()).first() }
        assertEquals(emptyList<Any>(), shelf())
    }

    @Test
    fun updateOrDeleteOfABookNotOnTheShelfRemovesItLocally() {
        val updated = bookOf(novel(5003))
        val deleted = bookOf(novel(5004))
        // Both books exist only in the local table; they were never added on the server.
        io { db.bookDao().insert(updated, deleted) }
        // toList shows each flow emits exactly one item, true, even though the server has no such
        // shelf entry.
        assertEquals(listOf(true), io { novels.updateBookshelf(updated).toList() })
        assertEquals(listOf(true), io { novels.deleteBookshelf(deleted.bookId.toInt()).toList() })
        assertNull(io { db.bookDao().getBook(updated.bookId) })
        assertNull(io { db.bookDao().getBook(deleted.bookId) })
    }

    @Test
    fun historyAddReplaceListAndDelete() {
        io {
            novels.addReadRecord(record(5005, 0)).first()
            novels.addReadRecord(record(5007, 1)).first()
            novels.addReadRecord(record(5005, 2)).first()
        }
        // Adding sync 5005 a second time replaces its record: one entry at chapter 2, listed
        // before novel 7 because it was written last.
        assertEquals(listOf(5L to 2, 7L to 1), history().map { it.novel_id to it.dur_chapter_index })
        // The Int overload deletes novel 7; the ids body below removes the last one.
        io { novels.deleteReadRecord(7).first() }
        assertEquals(listOf(5L), history().map { it.novel_id })
        io { novels.deleteReadRecord(ids(5)).first() }
        assertEquals(emptyList<Any>(), history())
    }
}
