package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small count shown beside another view.
 */
class BadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
