/*
 * Binds the same reading-history rows as ReadRecordAdapter, plus a check icon driven by
 * selectedKeys, a set of novel_id values. updateCurrentReadRecord toggles one id and refreshes its
 * row. selectAll and cancelSelectAll change the whole set and refresh all rows. setSelectedKeys
 * swaps the set without any refresh.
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

class ReadRecordManageAdapter : BaseQuickAdapter<ReadRecordData, BaseViewHolder>(R.layout.item_read_record_manage), LoadMoreModule {

    /**
     * Insertion order is kept, and ids stay in the set even when their rows leave data.
     */
    @JvmField var selectedKeys = linkedSetOf<Long>()

    override fun convert(holder: BaseViewHolder, item: ReadRecordData) {
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(cover)
            .load(item.cover_image_url)
            .apply(RequestOptions().transform(RoundedCorners(20)))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(cover)
        holder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_read_progress, if (item.dur_chapter_title.isNullOrEmpty()) "未读" else item.dur_chapter_title)
            .setImageResource(R.id.iv_manage_delete,
                (if (selectedKeys.contains(item.novel_id)){
                    R.drawable.ic_manage_check_true
                }else{
                    R.drawable.ic_manage_check_false
                }))
    }

    fun getSelectedKeys(): LinkedHashSet<Long> {
        return selectedKeys
    }

    fun setSelectedKeys(selectedKeys: LinkedHashSet<Long>) {
        this.selectedKeys = selectedKeys
    }

    fun updateCurrentReadRecord(newId: Long) {
        //切换该item的选中状态
        if (selectedKeys.contains(newId)) {
            selectedKeys.remove(newId)
        } else {
            selectedKeys.add(newId)
        }
        // indexOfFirst gives -1 when no row has this id, but the set has already been toggled by
        // then.
        notifyItemChanged(data.indexOfFirst {
            it.novel_id == newId
        })
    }

    fun selectAll() {
        // Adds to the existing set, so ids selected earlier that are no longer in data remain.
        data.forEach {
            selectedKeys.add(it.novel_id)
        }
        notifyDataSetChanged()
    }

    fun cancelSelectAll(){
        selectedKeys.clear()
        notifyDataSetChanged()
    }


}
