package cn.torrivex.collegenovel.widget

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title that takes selectedColor and grows while its page comes in, and goes back to
 * normalColor and its normal size while the page leaves.
 */
class ScaleTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    private val minScale = 0.8f

    init {
        gravity = Gravity.CENTER
        val padding = (resources.displayMetrics.density * 10).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        scale(1f + (minScale - 1f) * leavePercent)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        scale(minScale + (1f - minScale) * enterPercent)
    }

    private fun scale(value: Float) {
        scaleX = value
        scaleY = value
    }
}
