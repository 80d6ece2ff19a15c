package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A book's cover.
 */
class CoverImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
