/*
 * Holds one book record that Gson builds from JSON. Each property is bound to the snake_case key
 * named in its @SerializedName annotation.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the Kotlin names, are the JSON keys. A property can be renamed
 * without changing parsing, but editing a key string breaks that field's mapping. rate and
 * syncUpdateTime are kept as strings.
 */
data class Novel(
    @SerializedName("id")
    var id: Int,

    @SerializedName("sync_book_id")
    var syncBookId: Int,

    @SerializedName("book_name")
    var bookName: String,

    @SerializedName("author")
    var author: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("words")
    var words: Int,

    @SerializedName("keywords")
    var keywords: String,

    @SerializedName("cover")
    var cover: String,

    @SerializedName("sync_cid")
    var syncCid: Int,

    @SerializedName("channel_id")
    var channelId: Int,

    @SerializedName("is_vip")
    var isVip: Boolean,

    @SerializedName("sync_update_time")
    var syncUpdateTime: String,

    @SerializedName("status")
    var status: Int,

    @SerializedName("rate")
    var rate: String,

    @SerializedName("total_chapters")
    var totalChapters: Int,

    @SerializedName("is_valid")
    var isValid: Boolean,

    @SerializedName("is_show")
    var isShow: Boolean,

    @SerializedName("logo")
    var logo: String,

    @SerializedName("cat_name")
    var catName: String
)
