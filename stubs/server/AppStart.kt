/*
 * The app's start command here: Robolectric is the app's host. Run with
 * `mvn -B test -Dtest=AppStart`: it starts the server stand-in (StubServer), points the app's
 * "server" setting at it, launches MainActivity and prints what each screen of the start shows.
 */
package cn.torrivex.collegenovel.stub

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.torrivex.collegenovel.MainActivity
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.MyApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = StubServer()
        val root = server.start()
        println("Server stand-in at $root")
        MyApplication.app.getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE).edit()
            .putString("server", root).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        show("Start", activity.window.decorView)
        activity.findViewById<View>(R.id.btn_skip)?.performClick()
        settle()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for ((tab, name) in listOf(R.id.bookshop to "Bookshop", R.id.bookshelf to "Bookshelf", R.id.mine to "Mine")) {
            tabs?.selectedItemId = tab
            settle()
            show(name, activity.window.decorView)
        }
        server.stop()
    }

    /** Lets the app's requests and the main thread run for a few seconds. */
    private fun settle() {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(title: String, root: View) {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) {
                texts.add(view.text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        println("== $title ==")
        println(texts.joinToString(" | "))
    }
}
