package cn.torrivex.collegenovel.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ScreenTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The mine tab and the account screens, run from MainActivity against the stand-in server. */
abstract class AccountTest : ScreenTest() {

    /** Starts the app past Welcome and opens the mine tab. */
    protected fun openMine() {
        sp.edit().putBoolean("toWelcome", false).commit()
        launch()
        waitForDestination(R.id.mainFragment)
        find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mine
        waitUntil("mine header") { find<TextView>(R.id.tv_user_info).text.isNotEmpty() }
    }

    protected fun click(id: Int) = find<View>(id).performClick()

    protected fun text(id: Int) = find<TextView>(id).text.toString()

    /** Waits until a toast with this text has been shown (a later one may already cover it). */
    protected fun waitToast(text: String) = waitUntil("toast $text") { ShadowToast.showedToast(text) }

    /** Lets the main thread's clock run on, for the view model's delays. */
    protected fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
