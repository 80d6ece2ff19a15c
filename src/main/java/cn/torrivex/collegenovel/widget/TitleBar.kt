package cn.torrivex.collegenovel.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import cn.torrivex.collegenovel.R

/**
 * A tool bar with a title and a back arrow that goes back in its activity.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    init {
        setNavigationIcon(R.drawable.ic_arrow_back)
        setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
    }
}
