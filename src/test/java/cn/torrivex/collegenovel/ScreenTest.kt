package cn.torrivex.collegenovel

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.User
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.repository.UserRepository
import cn.torrivex.collegenovel.net.CollegeNovelLogService
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.net.UpdateService
import cn.torrivex.collegenovel.stub.StubServer
import cn.torrivex.collegenovel.viewmodel.NovelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app as it starts, against the stand-in server that the "server" setting points at.
 */
abstract class ScreenTest {

    protected val stub = StubServer()
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    protected val sp: SharedPreferences
        get() = MyApplication.app.getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        sp.edit().putString("server", stub.start()).commit()
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stub.stop()
        AppDatabase::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    protected fun db(): AppDatabase = AppDatabase.getInstance(MyApplication.app)

    protected fun userRepository(): UserRepository = db().run {
        UserRepository(
            CollegeNovelService.create(), UpdateService.create(), CollegeNovelLogService.create(),
            userDao(), bookDao(), readRecordDao(), chapterDao(), bookMarkDao()
        )
    }

    protected fun codeLoginBody(phone: String, code: String): RequestBody =
        JSONObject().put("phone", phone).put("verification_code", code)
            .put("phone_spec", JSONObject().put("model", "test").put("brand", "test").put("version_name", "1.0"))
            .toString().toRequestBody("application/json".toMediaType())

    /** Logs in by a code sent to the phone, as if an earlier run had: the user and its token are stored. */
    protected fun loginAs(phone: String): User = io {
        val users = userRepository()
        users.sendSmsCode(phone).first()
        users.login(phone, codeLoginBody(phone, stub.lastCode(phone)!!), true).first()
    }

    /** Runs off the main thread, where Room allows queries. */
    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Lets the main thread and the app's background work run until condition holds (10 s at most). */
    protected fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    protected val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    protected val currentFragment: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    protected fun waitForDestination(id: Int) =
        waitUntil("destination ${activity.resources.getResourceEntryName(id)}") {
            navController.currentDestination?.id == id && currentFragment?.view != null
        }

    protected fun <T : View> find(id: Int): T = activity.findViewById(id)

    /** Lets the main thread and the app's background work run for about half a second. */
    protected fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** The observers of a fragment's list load state, active or not. */
    protected fun listObservers(fragment: Fragment): Int = LiveData::class.java.getDeclaredField("mObservers").run {
        isAccessible = true
        (get(ViewModelProvider(fragment)[NovelViewModel::class.java].loadState) as SafeIterableMap<*, *>).size()
    }

    /** Waits until each fragment has a view other than the one it had, then lets the new views settle. */
    protected fun waitForNewViews(fragments: () -> List<Fragment>, old: List<View?>) {
        waitUntil("new views") { fragments().map { it.view }.let { it.none { v -> v == null } && it.none { v -> v in old } } }
        settle()
    }
}
