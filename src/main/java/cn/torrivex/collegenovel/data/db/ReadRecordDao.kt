/*
 * Keeps one reading record per bookId in t_read_record. The lists put the newest durChapterTime
 * first, inserts replace the record with the same bookId, and getAllReadTime adds readTime over
 * all rows.
 */
package cn.torrivex.collegenovel.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.torrivex.collegenovel.data.ReadRecord

@Dao
interface ReadRecordDao {

    @Query("SELECT * FROM t_read_record ORDER BY durChapterTime DESC")
    fun getAllReadRecord(): List<ReadRecord>

    /**
     * Returns null when the book has no record.
     */
    @Query("SELECT * FROM t_read_record WHERE bookId = :bookId")
    fun getReadRecord(bookId: Long): ReadRecord?

    @Query("SELECT * FROM t_read_record ORDER BY durChapterTime DESC LIMIT 1")
    fun getLastReadRecord(): ReadRecord?

    @Query("SELECT SUM(readTime) FROM t_read_record")
    fun getAllReadTime(): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)

    @Delete
    fun delete(vararg readRecord: ReadRecord)

    /**
     * Deletes by key alone, so the caller needs only the id, not a loaded ReadRecord.
     */
    @Query("DELETE FROM t_read_record WHERE bookId = :bookId")
    fun deleteByBookId(bookId: Long)

    @Query("DELETE FROM t_read_record")
    fun clearReadRecord()
}
