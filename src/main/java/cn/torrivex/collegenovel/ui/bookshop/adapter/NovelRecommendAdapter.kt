/*
 * Each item_novel3 row shows only a Glide-loaded cover and the book name, with LoadMoreModule
 * available for paging.
 */
package cn.torrivex.collegenovel.ui.bookshop.adapter

import android.widget.ImageView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.Novel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NovelRecommendAdapter : BaseQuickAdapter<Novel, BaseViewHolder>(R.layout.item_novel3), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Novel) {
        holder.getView<ImageView>(R.id.iv_cover).let {
            // A reused row shows the launcher icon instead of the previous book's cover while its
            // own cover loads or if that load fails.
            Glide.with(it)
                .load(item.logo)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(it)
        }
        // Only the name is set as text; this adapter binds no author, description or word count.
        holder.setText(R.id.tv_book_name, item.bookName)
    }
}
