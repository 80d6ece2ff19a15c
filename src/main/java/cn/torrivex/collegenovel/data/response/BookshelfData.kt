/*
 * Holds one bookshelf entry as a Kotlin data class, combining book details with reading-progress
 * fields.
 */
package cn.torrivex.collegenovel.data.response

/**
 * Every property is a non-nullable var, so each value must be supplied at construction; the
 * generated equals, hashCode, copy and componentN functions use all of them in declared order.
 */
data class BookshelfData (
    var id:Int,
    var user_id:Int,
    var novel_id:Int,
    var discarded_at:String,
    var created_at:String,
    var updated_at:String,
    var chapter_id:Int,
    var author_penname:String,
    var self_book_id:Int,
    var sync_book_id:Int,
    var book_name:String,
    var book_status:String,
    var category_name:String,
    var channel_name:String,
    var c_name:String,
    var cover_image_url:String,
    var introduction:String,
    var keyword:String,
    var last_update_chapter_date:String,
    var status:Int,
    var word_count:Int,
    var total_chapter_num:Int,

    var dur_chapter_title:String,
    var dur_chapter_index:Int,
    var dur_chapter_pos:Int,
    var dur_chapter_time:Long,
    var in_bookshelf:Int,
    var is_delete:Int,
    var is_download:Int
)
