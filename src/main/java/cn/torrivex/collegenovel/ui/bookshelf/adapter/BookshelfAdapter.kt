/*
 * Binds each shelf entry as a row showing a rounded cover, the name, reading progress, the author
 * and a check icon. selectedKeys holds the ids of checked books and is shared by the bind step and
 * the selection methods: each method changes the set first, then asks the list to rebind, so
 * convert redraws the icons from the set.
 */
package cn.torrivex.collegenovel.ui.bookshelf.adapter

import android.widget.ImageView

import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.response.BookshelfData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BookshelfAdapter : BaseQuickAdapter<BookshelfData, BaseViewHolder>(R.layout.item_book_shelf_manage), LoadMoreModule {

    /**
     * A LinkedHashSet keeps ids in the order they were checked and never stores one twice.
     */
    var selectedKeys = LinkedHashSet<Int>()

    override fun convert(holder: BaseViewHolder, item: BookshelfData) {
        val bookCover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(bookCover)
                .load(item.cover_image_url)
                .apply(RequestOptions().transform(RoundedCorners(20)))
                .into(bookCover)
        holder.setText(R.id.tv_book_name, item.book_name)
        // A book with no chapters shows a fixed label instead of a count.
        if (item.total_chapter_num <= 0) {
            holder.setText(R.id.tv_read_progress, "未读")
        } else {
            // dur_chapter_index counts from zero, so index 4 of 10 chapters shows "5章/10章".
            holder.setText(R.id.tv_read_progress, "${item.dur_chapter_index + 1}章/${item.total_chapter_num}章")
        }
        holder.setText(R.id.tv_book_author, "${item.author_penname} 著")
        // The icon is chosen from selectedKeys on every bind, so a recycled row never keeps an
        // earlier row's check state.
        holder.setImageResource(
                R.id.iv_manage_delete,
                if (selectedKeys.contains(item.id)) {
                    R.drawable.ic_manage_check_true
                } else {
                    R.drawable.ic_manage_check_false
                }
        )
    }

    /**
     * Toggles one id: a checked id is removed and an unchecked one added, then only the row with
     * that id is rebound.
     */
    fun updateCurrentBookshelf(newId: Int) {
        if (selectedKeys.contains(newId)) {
            selectedKeys.remove(newId)
        } else {
            selectedKeys.add(newId)
        }
        notifyItemChanged(data.indexOfFirst { it.id == newId })
    }

    /**
     * Ids already in the set stay once; every row is rebound because any icon may have changed.
     */
    fun selectAll() {
        data.forEach {
            selectedKeys.add(it.id)
        }
        notifyDataSetChanged()
    }

    fun cancelSelectAll() {
        data.forEach {
            selectedKeys.clear()
        }
        notifyDataSetChanged()
    }

}
