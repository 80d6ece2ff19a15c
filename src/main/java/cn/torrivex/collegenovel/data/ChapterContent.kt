/*
 * Carries a chapter's full text together with its listing fields, read from JSON through Gson.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * The keys match Chapter's, so one response shape maps onto both classes apart from the added
 * content key.
 */
data class ChapterContent(

    @SerializedName("sync_book_id")
    val bookId: Long,

    /* 章节内容*/
    @SerializedName("content")
    val chapterContent: String,

    @SerializedName("id")
    val chapterId: Long,

    @SerializedName("display_order")
    val chapterIndex: Int,

    /* 章节名称*/
    @SerializedName("chapter_title")
    val chapterName: String,

    @SerializedName("sync_update_time")
    val createTime: String
)
