package cn.torrivex.collegenovel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An input field that suggests entries.
 */
class AutoCompleteTextView(context: Context, attrs: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attrs)
