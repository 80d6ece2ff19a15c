package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture shown whole.
 */
class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
