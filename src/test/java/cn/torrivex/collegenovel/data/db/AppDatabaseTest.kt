/*
 * Exercises the Room DAOs for books, chapters, users and read records on the app's singleton
 * AppDatabase. setUp empties every table before each test, and each test runs its DAO calls
 * through background on the IO dispatcher. Each test inserts rows, reads them back, updates or
 * deletes them and checks the result. The asserted list orders fix how each query sorts, and the
 * repeated inserts fix which key a row replaces.
 */
package cn.torrivex.collegenovel.data.db

import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The shared instance from getInstance, so rows left by an earlier test would still be there
     * without the clear in setUp.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = AppDatabase.getInstance(MyApplication.app)
        // Runs before every test so each one starts from empty tables.
        background { db.clearAllTables() }
    }

    /** Room refuses the main thread, as the app's own calls do. */
    private fun background(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Builds a Book whose id and sync id are both bookId. Its durChapterTime is time, which
     * decides the orders asserted for getAllBook and getLastReadBook.
     */
    private fun book(bookId: Long, time: Long) = Book(
        "author", 0L, bookId, bookId, "book$bookId", "01", null, "channel", null,
        "cover", "intro", null, "2024-01-01", 0, 1000L, durChapterTime = time
    )

    @Test
    fun bookRoundTrip() = background {
        val dao = db.bookDao()
        dao.insert(book(1, 100), book(2, 300))
        // Inserting bookId 1 again replaces the first row instead of adding a second one, as the
        // list of two ids below shows.
        dao.insert(book(1, 200).apply { bookName = "replaced" })
        // Book 2 (time 300) precedes book 1 (time 200), so getAllBook lists the latest
        // durChapterTime first.
        assertEquals(listOf(2L, 1L), dao.getAllBook().map { it.bookId })
        assertEquals("replaced", dao.getBook(1)!!.bookName)
        assertNull(dao.getBook(1)!!.categoryName)

        // Raising durChapterTime to 400 makes book 1 the latest, so getLastReadBook returns it
        // with index 5.
        dao.update(dao.getBook(1)!!.apply { durChapterIndex = 5; durChapterTime = 400 })
        assertEquals(5, dao.getLastReadBook()!!.durChapterIndex)
        assertTrue(!dao.getBook(1)!!.isLocalBook())

        dao.delete(dao.getBook(2)!!)
        assertNull(dao.getBook(2))
        dao.deleteByBookId(1)
        // Book 2 was deleted as an entity and book 1 by id, so nothing is left and getLastReadBook
        // yields null.
        assertNull(dao.getLastReadBook())
        dao.insert(book(3, 1))
        dao.clearBook()
        assertTrue(dao.getAllBook().isEmpty())
    }

    @Test
    fun chapterRoundTrip() = background {
        val dao = db.chapterDao()
        // Three chapters of book 7 with ids 10, 11 and 12 and indexes 0, 1 and 2.
        val chapters = (0 until 3).map {
            BookChapter(10L + it, 7, 7, it, "第${it + 1}章", 0L, null, 0L, "")
        }
        dao.insert(*chapters.toTypedArray())
        assertEquals(3, dao.getChapterCount(7))
        assertEquals(0, dao.getChapterCount(8))
        assertEquals("第2章", dao.getChapter(7, 1)!!.chapterName)
        // The range 1 to 2 returns both ends, so both bounds are inclusive.
        assertEquals(listOf(1, 2), dao.getChapterList(7, 1, 2).map { it.chapterIndex })
        // The pattern ending in % matches only the third chapter's name.
        assertEquals(1, dao.getChapterList(7, "第3%").size)
        dao.update(chapters[0].copy(chapterName = "序章"))
        // update finds the row by chapterId 10, so the copy renames the first chapter in place.
        assertEquals("序章", dao.getChapterList(7).first { it.chapterId == 10L }.chapterName)
        dao.clearBookChapter()
        assertEquals(0, dao.getChapterCount(7))
    }

    @Test
    fun userRoundTrip() = background {
        val dao = db.userDao()
        val user = User(5, "", "游客", "default", "t1", "", "", "", false, false, "tourist")
        dao.insertUser(user)
        // update overwrites the stored row with the copy, so the token stays t1 while isVipValid
        // and vipValidUntil take the new values.
        dao.update(user.copy(vipValidUntil = "", isVipValid = true))
        // single() also asserts that the update did not add a second user row.
        val stored = dao.getUser().single()
        assertEquals("t1", stored.token)
        assertTrue(stored.isVipValid)
        assertEquals("", stored.vipValidUntil)
        dao.clearUser()
        assertTrue(dao.getUser().isEmpty())
    }

    @Test
    fun readRecordRoundTrip() = background {
        val dao = db.readRecordDao()
        // With no records the sum comes back null, not 0.
        assertNull(dao.getAllReadTime())
        dao.insert(ReadRecord(bookId = 1, readTime = 60_000, durChapterTime = 10))
        dao.insert(ReadRecord(bookId = 2, readTime = 30_000, durChapterTime = 20, durChapterIndex = 4))
        dao.insert(ReadRecord(bookId = 1, readTime = 90_000, durChapterTime = 5))
        // 30,000 + 90,000 = 120,000, not 180,000. The third insert replaced book 1's first record,
        // so records are keyed by bookId.
        assertEquals(120_000L, dao.getAllReadTime())
        // Book 2's record now has the largest durChapterTime (20 against 5), so it counts as the
        // last read.
        assertEquals(4, dao.getLastReadRecord()!!.durChapterIndex)
        // The order 2 then 1 follows durChapterTime from largest to smallest (20, 5).
        assertEquals(listOf(2L, 1L), dao.getAllReadRecord().map { it.bookId })
        dao.delete(dao.getReadRecord(2)!!)
        assertNull(dao.getReadRecord(2))
        dao.deleteByBookId(1)
        assertTrue(dao.getAllReadRecord().isEmpty())
        dao.insert(ReadRecord(bookId = 3))
        dao.clearReadRecord()
        // Also clears bookmarks; nothing below depends on that.
        db.bookMarkDao().clearBookMark()
        assertNull(dao.getLastReadRecord())
    }
}
