/*
 * Holds one bookshelf list entry: an optional native ad alongside a book's record and reading
 * progress. It implements MultiItemEntity so that a multi-type adapter can read itemType to pick a
 * row layout.
 */
package cn.torrivex.collegenovel.data

import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, including
 * nativeAd and the mutable reading-progress fields.
 */
data class MultiBookShelf(
        var nativeAd: NativeAd?,
        override var itemType: Int,

        var id: Int,
        var user_id: Int,
        var novel_id: Int,
        var discarded_at: String,
        var created_at: String,
        var updated_at: String,
        var chapter_id: Int,
        var author_penname: String,
        var self_book_id: Int,
        var sync_book_id: Int,
        var book_name: String,
        var book_status: String,
        var category_name: String,
        var channel_name: String,
        var c_name: String,
        var cover_image_url: String,
        var introduction: String,
        var keyword: String,
        var last_update_chapter_date: String,
        var status: Int,
        var word_count: Int,
        var total_chapter_num: Int,
        var dur_chapter_title: String,
        var dur_chapter_index: Int,
        var dur_chapter_pos: Int,
        var dur_chapter_time: Long,
        var in_bookshelf: Int,
        var is_delete: Int,
        var is_download: Int
) : MultiItemEntity
