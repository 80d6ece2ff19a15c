package cn.torrivex.collegenovel.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.ScreenTest
import cn.torrivex.collegenovel.data.User
import cn.torrivex.collegenovel.data.repository.UserRepository
import cn.torrivex.collegenovel.net.CollegeNovelLogService
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.net.UpdateService
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The mine tab and the account screens, run from MainActivity against the stand-in server. */
abstract class AccountTest : ScreenTest() {

    /** Logs in by SMS code straight through the repository, as if an earlier run had. */
    protected fun loginAs(phone: String): User = io {
        val users = db().run {
            UserRepository(
                CollegeNovelService.create(), UpdateService.create(), CollegeNovelLogService.create(),
                userDao(), bookDao(), readRecordDao(), chapterDao(), bookMarkDao()
            )
        }
        users.sendSmsCode(phone).first()
        val body = JSONObject().put("phone", phone).put("verification_code", stub.lastCode(phone))
        users.login(phone, body.toString().toRequestBody("application/json".toMediaType()), true).first()
    }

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
