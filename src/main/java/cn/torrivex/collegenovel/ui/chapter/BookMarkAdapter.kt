/*
 * Shows bookmarks in a list: each Bookmark fills an ItemBookmarkBinding row with its chapter name
 * and saved text.
 */
package cn.torrivex.collegenovel.ui.chapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.torrivex.collegenovel.base.ui.BaseBindingAdapter
import cn.torrivex.collegenovel.base.ui.VBViewHolder
import cn.torrivex.collegenovel.data.Bookmark
import cn.torrivex.collegenovel.databinding.ItemBookmarkBinding

class BookMarkAdapter : BaseBindingAdapter<Bookmark, ItemBookmarkBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemBookmarkBinding {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return ItemBookmarkBinding.inflate(inflater, parent, false)
    }

    /**
     * Both fields are written on every bind, so a reused row keeps no text from an earlier
     * bookmark.
     */
    override fun convert(holder: VBViewHolder<ItemBookmarkBinding>, item: Bookmark) {
        holder.vb.tvChapterName.text = item.chapterName
        holder.vb.tvContent.text = item.content
    }
}
