package cn.torrivex.collegenovel

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
}
