package cn.torrivex.collegenovel.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of a book's table of contents (table t_book_chapter); chapterIndex counts from 0.
 */
@Entity(tableName = "t_book_chapter")
data class BookChapter(
    @PrimaryKey
    var chapterId: Long,
    var bookId: Long,
    var syncBookId: Long,
    var chapterIndex: Int,
    var chapterName: String?,
    var createTimeValue: Long,
    var updateDate: String?,
    var updateTimeValue: Long,
    var chapterUrl: String?
)
