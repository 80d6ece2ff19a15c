/*
 * Reads and writes the local shelf in t_book. Inserts replace a row with the same bookId, delete
 * and update match rows by primary key, and the list queries put the most recently read book first
 * by durChapterTime.
 */
package cn.torrivex.collegenovel.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.torrivex.collegenovel.data.Book

@Dao
interface BookDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Delete
    fun delete(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    @Query("DELETE FROM t_book WHERE bookId = :bookId")
    fun deleteByBookId(bookId: Long)

    /**
     * The only suspend method here; Room runs it off the calling thread, while the blocking
     * methods must be called off the main thread.
     */
    @Query("DELETE FROM t_book")
    suspend fun clearBook()

    @Query("SELECT * FROM t_book order by durChapterTime desc")
    fun getAllBook(): List<Book>

    /**
     * Returns null when no book has that bookId.
     */
    @Query("SELECT * FROM t_book WHERE bookId= :bookId ")
    fun getBook(bookId: Long): Book?

    @Query("SELECT * FROM t_book ORDER BY durChapterTime DESC limit 1")
    fun getLastReadBook(): Book?
}
