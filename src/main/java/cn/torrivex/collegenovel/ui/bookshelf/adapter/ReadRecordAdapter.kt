/*
 * Binds reading-history rows: a cover loaded with rounded corners and a launcher-icon fallback,
 * the book name, and the last chapter title. LoadMoreModule adds the library's load-more support.
 */
package cn.torrivex.collegenovel.ui.bookshelf.adapter

import android.widget.ImageView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.response.ReadRecordData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReadRecordAdapter : BaseQuickAdapter<ReadRecordData, BaseViewHolder>(R.layout.item_read_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReadRecordData) {
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(cover)
            .load(item.cover_image_url)
            .apply(RequestOptions().transform(RoundedCorners(20)))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(cover)
        // A null or empty chapter title shows "未读" instead.
        holder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_read_progress, if (item.dur_chapter_title.isNullOrEmpty()) "未读" else item.dur_chapter_title)
    }

}
