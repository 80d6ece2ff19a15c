package cn.torrivex.collegenovel.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A book kept on the local shelf (table t_book), keyed by the server's novel id. Books of the
 * server carry origin "net_book".
 */
@Entity(tableName = "t_book")
data class Book(
    var authorPenname: String,
    var selfBookId: Long,
    @PrimaryKey
    var bookId: Long,
    var syncBookId: Long,
    var bookName: String,
    var bookStatus: String,
    var categoryName: String?,
    var channelName: String?,
    var cName: String?,
    var coverImageUrl: String,
    var introduction: String,
    var keyWord: String?,
    var lastUpdateChapterDate: String,
    var status: Int,
    var wordCount: Long,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = "",
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
    var origin: String = "net_book",
    var originName: String = "",
    var bookTypeId: Int = 0,
    var inBookshelf: Int = 0,
    var isDelete: Int = 0,
    var isDownload: Int = 0
) : Serializable {

    fun isLocalBook(): Boolean = origin != "net_book"
}
