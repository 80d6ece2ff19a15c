/*
 * Gives one Room database per process over the five entity tables, reached through getInstance.
 */
package cn.torrivex.collegenovel.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.BookChapter
import cn.torrivex.collegenovel.data.Bookmark
import cn.torrivex.collegenovel.data.ReadRecord
import cn.torrivex.collegenovel.data.User

@Database(
    entities = [Book::class, BookChapter::class, User::class, ReadRecord::class, Bookmark::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun bookDao(): BookDao

    abstract fun chapterDao(): ChapterDao

    abstract fun userDao(): UserDao

    abstract fun readRecordDao(): ReadRecordDao

    abstract fun bookMarkDao(): BookMarkDao

    companion object {
        private const val DATABASE_NAME = "college_novel.db"

        /**
         * Volatile, so a database set by one thread is seen at once by threads that read instance
         * outside the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Fast path without locking once the database exists.
            return instance ?: synchronized(this) {
                // Checked again inside the lock, so when two threads both saw null, only the first
                // builds the database; applicationContext keeps an Activity from being held by the
                // singleton.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
        }
    }
}
