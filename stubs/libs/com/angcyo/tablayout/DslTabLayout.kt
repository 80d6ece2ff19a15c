// Stand-in for DslTabLayout (com.angcyo.tablayout), which is not served by any registry here.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * A row of tabs that scrolls sideways. Every child added (in code or from XML) is a tab; a click
 * selects it, restyles the tabs and calls the config's onSelectIndexChange. The first tab starts
 * selected without a call.
 */
class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val tabs = LinearLayout(context)
    val tabLayoutConfig = DslTabLayoutConfig(this)
    val dslSelector = DslSelector(this)

    init {
        isHorizontalScrollBarEnabled = false
        super.addView(tabs, -1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        dslSelector.updateStyle()
    }

    internal val tabCount: Int get() = tabs.childCount

    internal fun tabAt(index: Int): View = tabs.getChildAt(index)

    override fun addView(child: View) = addView(child, -1)

    override fun addView(child: View, index: Int) =
        addView(child, index, child.layoutParams ?: LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

    override fun addView(child: View, params: ViewGroup.LayoutParams) = addView(child, -1, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        tabs.addView(child, index, params)
        child.setOnClickListener { dslSelector.select(tabs.indexOfChild(it), true) }
        if (dslSelector.selectIndex < 0) dslSelector.selectIndex = 0
        dslSelector.updateStyle()
    }
}
