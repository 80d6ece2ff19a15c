package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A choice of a radio group shown as a label.
 */
class ATERadioNoButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)
