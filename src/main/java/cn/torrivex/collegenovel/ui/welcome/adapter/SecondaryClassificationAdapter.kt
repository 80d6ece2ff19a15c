/*
 * Binds each category to a title whose background shows whether its syncCid is in selectedKeys.
 * Toggling a syncCid changes that background on the next redraw.
 */
package cn.torrivex.collegenovel.ui.welcome.adapter

import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.SecondaryClassification
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The categories of the welcome screen; a tap selects or deselects one (by its syncCid).
 */
class SecondaryClassificationAdapter :
    BaseQuickAdapter<SecondaryClassification, BaseViewHolder>(R.layout.item_secondary_classification) {

    /**
     * Holds each key at most once, kept in the order it was picked. It is public, so callers can
     * read the choices.
     */
    val selectedKeys = LinkedHashSet<Int>()

    fun updateCurrentSecondaryClassification(syncCid: Int) {
        // remove returns false when the key was absent, so a call adds the key. Toggling 7 twice
        // leaves the set as it was.
        if (!selectedKeys.remove(syncCid)) selectedKeys.add(syncCid)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SecondaryClassification) {
        holder.setText(R.id.tv_title, item.catName)
        holder.setBackgroundResource(
            R.id.tv_title,
            if (item.syncCid in selectedKeys) R.drawable.shape_secondary_item_select_bg
            else R.drawable.shape_secondary_item_bg
        )
    }
}
