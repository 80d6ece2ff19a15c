package cn.torrivex.collegenovel.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" button: a tap asks the listener to send a code; when it did (true), the button
 * waits a minute, counting down, before it can be tapped again.
 */
class VerCodeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var listener: (() -> Boolean)? = null
    private var timer: CountDownTimer? = null
    private val label: CharSequence = text

    init {
        setOnClickListener {
            if (listener?.invoke() == true) startCountDown()
        }
    }

    fun setListener(listener: () -> Boolean) {
        this.listener = listener
    }

    private fun startCountDown() {
        isEnabled = false
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                text = label
                isEnabled = true
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
