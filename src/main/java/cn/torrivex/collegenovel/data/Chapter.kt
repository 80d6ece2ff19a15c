/*
 * Maps one chapter listing entry from JSON through Gson.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a server key to a renamed property, and the update time stays an
 * unparsed string.
 */
data class Chapter(
    @SerializedName("sync_book_id")
    val bookId: Long,

    @SerializedName("id")
    val chapterId: Long,

    @SerializedName("display_order")
    val chapterIndex: Int,

    // 章节名称
    @SerializedName("chapter_title")
    val chapterName: String,

    @SerializedName("sync_update_time")
    val createTime: String
)
