package cn.torrivex.collegenovel.ui.novel.config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The reading style's label of the Chinese script.
 */
class ChineseConverter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
