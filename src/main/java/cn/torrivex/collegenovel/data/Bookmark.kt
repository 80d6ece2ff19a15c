/*
 * Holds one saved reading position as a Room row in table t_bookmark, recording the book, chapter,
 * page and an excerpt of content.
 */
package cn.torrivex.collegenovel.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, and time defaults to the creation instant in
 * milliseconds.
 */
@Entity(tableName = "t_bookmark")
data class Bookmark(
    var time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var bookId: Long = 0,
    var bookName: String = "",
    val bookAuthor: String = "",
    var chapterIndex: Int = 0,
    var pageIndex: Int = 0,
    var chapterName: String = "",
    var content: String = ""
)
