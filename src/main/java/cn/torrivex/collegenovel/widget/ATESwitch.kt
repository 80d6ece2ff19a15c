package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch.
 */
class ATESwitch(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
