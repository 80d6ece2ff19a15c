/*
 * Declares the Room access to t_user: read every row, insert or replace users, update users by
 * key, and delete all rows.
 */
package cn.torrivex.collegenovel.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.torrivex.collegenovel.data.User

@Dao
interface UserDao {

    @Query("SELECT * FROM t_user")
    fun getUser(): List<User>

    /**
     * A user whose key clashes with a stored row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(vararg user: User)

    @Update
    fun update(vararg user: User)

    @Query("DELETE FROM t_user")
    fun clearUser()
}
