/*
 * Does the same binding as the main novel list but on the item_novel4 layout. It loads the cover
 * with Glide, then sets name, description and author, and leaves out the word count.
 */
package cn.torrivex.collegenovel.ui.bookshop.adapter

import android.widget.ImageView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.Novel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NovelChoiceAdapter : BaseQuickAdapter<Novel, BaseViewHolder>(R.layout.item_novel4), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Novel) {
        holder.getView<ImageView>(R.id.iv_cover).let {
            // Loading into the reused ImageView replaces any cover still loading for an earlier
            // row, and the launcher icon covers both loading and failure.
            Glide.with(it)
                .load(item.logo)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(it)
        }
        holder.setText(R.id.tv_book_name, item.bookName)
        holder.setText(R.id.tv_description, item.description)
        // The " 著" suffix marks the name as the author's, matching the other novel adapters.
        holder.setText(R.id.tv_author, item.author + " 著")
    }
}
