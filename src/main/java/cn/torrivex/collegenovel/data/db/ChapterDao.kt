/*
 * Reads and writes table-of-contents rows in t_book_chapter. insert replaces a row with the same
 * chapterId. The three getChapterList overloads filter by bookId alone, by bookId with a LIKE
 * pattern on chapterName, or by bookId with an inclusive chapterIndex range.
 */
package cn.torrivex.collegenovel.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.torrivex.collegenovel.data.BookChapter

@Dao
interface ChapterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)

    @Update
    fun update(vararg bookChapter: BookChapter)

    @Query("DELETE FROM t_book_chapter")
    suspend fun clearBookChapter()

    @Query("select * from t_book_chapter where bookId = :bookId ")
    fun getChapterList(bookId: Long): List<BookChapter>

    /**
     * The caller supplies any wildcards: "%end%" matches names containing end, while a pattern
     * without % matches the whole name only, ignoring ASCII case.
     */
    @Query("select * from t_book_chapter where bookId = :bookId and chapterName LIKE :chapterName ")
    fun getChapterList(bookId: Long, chapterName: String): List<BookChapter>

    /**
     * Both ends are inclusive: start 0 and end 9 return up to ten chapters, indexes 0 through 9.
     */
    @Query("select * from t_book_chapter where bookId = :bookId and chapterIndex >= :start and chapterIndex <= :end ")
    fun getChapterList(bookId: Long, start: Int, end: Int): List<BookChapter>

    /**
     * Returns null when the book has no chapter with that index.
     */
    @Query("select * from t_book_chapter where bookId = :bookId and chapterIndex = :chapterIndex")
    fun getChapter(bookId: Long, chapterIndex: Int): BookChapter?

    @Query("select count(bookId) from t_book_chapter where bookId = :bookId")
    fun getChapterCount(bookId: Long): Int
}
