package cn.torrivex.collegenovel.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A row holder that keeps the row's view binding.
 */
class VBViewHolder<VB : ViewBinding>(val vb: VB) : BaseViewHolder(vb.root)

/**
 * A list adapter whose rows are view bindings.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>(0) {

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        return VBViewHolder(createViewBinding(LayoutInflater.from(parent.context), parent))
    }
}
