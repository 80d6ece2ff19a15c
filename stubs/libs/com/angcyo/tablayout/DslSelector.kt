// Stand-in for DslTabLayout (com.angcyo.tablayout), which is not served by any registry here.
package com.angcyo.tablayout

import android.widget.TextView

/** The selected tab of a DslTabLayout and the styling that shows it. */
class DslSelector(private val tabLayout: DslTabLayout) {
    var selectIndex = -1
        internal set

    /** Selects the tab at [index] and tells the config's listener (reselect when it already was). */
    fun select(index: Int, fromUser: Boolean) {
        if (index < 0 || index >= tabLayout.tabCount) return
        val from = selectIndex
        selectIndex = index
        updateStyle()
        tabLayout.tabLayoutConfig.onSelectIndexChange?.invoke(from, listOf(index), from == index, fromUser)
    }

    /** Marks the selected tab and, once colours are configured, colours every text tab. */
    fun updateStyle() {
        val config = tabLayout.tabLayoutConfig
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.tabAt(i)
            tab.isSelected = i == selectIndex
            if (tab is TextView && config.hasTabColors()) {
                tab.setTextColor(if (i == selectIndex) config.tabSelectColor else config.tabDeselectColor)
            }
        }
    }
}
