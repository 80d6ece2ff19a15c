/*
 * Mutable holder for one reading-progress record: book identity, cover, read time, and the current
 * chapter's title, index and position.
 */
package cn.torrivex.collegenovel.data.response

/**
 * Only novel_id lacks a default; every other field starts as an empty string or zero.
 */
data class ReadRecordData(
    var novel_id: Long,
    var android_id: String = "",

    var book_name: String = "",
    var cover_image_url: String = "",

    var self_book_id: Long = 0L,
    var sync_book_id: Long = 0L,
    var read_time: Long = 0L,
    var dur_chapter_title: String = "",
    var dur_chapter_index: Int = 0,
    var dur_chapter_pos: Int = 0,
)
