/*
 * Binds each channel to a row showing its image, and shows the select mark only on the row whose
 * id equals currentId. Setting a new id moves the mark.
 */
package cn.torrivex.collegenovel.ui.welcome.adapter

import android.view.View
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.data.PrimaryClassification
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The channels of the welcome screen; the chosen one is marked.
 */
class PrimaryClassificationAdapter :
    BaseQuickAdapter<PrimaryClassification, BaseViewHolder>(R.layout.item_primary_classification),
    LoadMoreModule {

    /**
     * Starts at -1, so no row is marked until an id is set, unless some item has id -1.
     */
    private var currentId = -1

    fun updateCurrentPrimaryClassification(id: Int) {
        currentId = id
        // Redraws every row, so the old row loses its mark as the new one gains it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PrimaryClassification) {
        holder.setImageResource(R.id.iv_primary, item.imageResource)
        holder.getView<View>(R.id.iv_primary_select).visibility =
            if (item.id == currentId) View.VISIBLE else View.GONE
    }
}
