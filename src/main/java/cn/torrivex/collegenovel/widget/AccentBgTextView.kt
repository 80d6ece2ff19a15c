package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text on the accent background.
 */
class AccentBgTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
