/*
 * Binds each Novel to an item_novel1 row: Glide loads the cover, then the name, description,
 * author and a word count in units of ten thousand go into text views. BaseQuickAdapter calls
 * convert for each row it shows, and LoadMoreModule lets the list append more pages behind a
 * load-more footer.
 */
package cn.torrivex.collegenovel.ui.bookshop.adapter

import android.widget.ImageView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.Novel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 引入LoadMoreModule，开启加载更多功能
class NovelAdapter : BaseQuickAdapter<Novel, BaseViewHolder>(R.layout.item_novel1), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Novel) {
        // 加载图片
        holder.getView<ImageView>(R.id.iv_cover).let {
            // The Glide request is tied to the ImageView, so a reused row drops its old request;
            // the launcher icon shows while loading and if the load fails.
            Glide.with(it)
                .load(item.logo)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(it)
        }
        // 加载文字
        holder.setText(R.id.tv_book_name,item.bookName)
        holder.setText(R.id.tv_description, item.description)
        holder.setText(R.id.tv_author,item.author+ " 著")
        // Counts are shown in 万 (ten thousand) with two decimals, e.g. 123456 words gives 12.3456
        // and reads "12.35万字".
        val words = "%.2f万字".format(item.words.div(10000.0))
        holder.setText(R.id.tv_words,  words)
    }
}
