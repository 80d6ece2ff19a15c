/*
 * Its only operation empties t_bookmark entirely.
 */
package cn.torrivex.collegenovel.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BookMarkDao {

    @Query("DELETE FROM t_bookmark")
    fun clearBookMark()
}
