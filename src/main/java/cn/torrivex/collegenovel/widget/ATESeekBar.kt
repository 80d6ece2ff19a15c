package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The app's seek bar.
 */
class ATESeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
