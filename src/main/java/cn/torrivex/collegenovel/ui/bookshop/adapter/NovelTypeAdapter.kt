/*
 * Binds Novels to item_novel2 rows that show a Glide-loaded cover, the book name and the author,
 * and LoadMoreModule lets the host list add pages.
 */
package cn.torrivex.collegenovel.ui.bookshop.adapter

import android.widget.ImageView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.Novel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NovelTypeAdapter : BaseQuickAdapter<Novel, BaseViewHolder>(R.layout.item_novel2), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Novel) {
        holder.getView<ImageView>(R.id.iv_cover).let {
            // The launcher icon stands in while the cover loads and when it fails, so a reused row
            // doesn't keep an old cover.
            Glide.with(it)
                .load(item.logo)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(it)
        }
        holder.setText(R.id.tv_book_name, item.bookName)
        // The author is shown as "<name> 著", and description and word count are left out of this
        // row type.
        holder.setText(R.id.tv_author, item.author + " 著")
    }
}
