/*
 * Two small UI helpers: a short toast from any Context, and hiding the soft keyboard for an
 * Activity.
 */
package cn.torrivex.collegenovel.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Activity.hideKeyboard() {
    // Without a focused view, the decor view's window token still names this window, so the
    // keyboard is hidden either way.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
