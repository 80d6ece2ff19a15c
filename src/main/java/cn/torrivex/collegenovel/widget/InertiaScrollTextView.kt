package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A long text that scrolls.
 */
class InertiaScrollTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
