package cn.torrivex.collegenovel.data.repository

import android.content.Context
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.Book
import cn.torrivex.collegenovel.data.Novel
import cn.torrivex.collegenovel.data.User
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.net.CollegeNovelLogService
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.net.UpdateService
import cn.torrivex.collegenovel.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before

/**
 * Starts the stand-in server, points the app's "server" setting at it and builds the repositories
 * the way the app does.
 */
abstract class ServerTest {

    protected val stub = StubServer()
    protected lateinit var db: AppDatabase
    protected lateinit var service: CollegeNovelService
    protected lateinit var novels: NovelRepository
    protected lateinit var users: UserRepository

    @Before
    fun startServer() {
        val root = stub.start()
        MyApplication.app.getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE).edit()
            .putString("server", root).commit()
        db = AppDatabase.getInstance(MyApplication.app)
        service = CollegeNovelService.create()
        novels = NovelRepository(service, db.userDao(), db.bookDao(), db.readRecordDao())
        users = UserRepository(
            service, UpdateService.create(), CollegeNovelLogService.create(), db.userDao(), db.bookDao(),
            db.readRecordDao(), db.chapterDao(), db.bookMarkDao()
        )
    }

    /** AppDatabase keeps one instance per process; each test has a new application, so it starts over. */
    @After
    fun stopServer() {
        stub.stop()
        AppDatabase::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    /** Runs off the main thread, where Room allows queries. */
    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun codeLoginBody(phone: String, code: String): RequestBody =
        JSONObject().put("phone", phone).put("verification_code", code)
            .put("phone_spec", JSONObject().put("model", "test").put("brand", "test").put("version_name", "1.0"))
            .toString().toRequestBody("application/json".toMediaType())

    /** Logs in by a code sent to the phone, which stores the user and its token. */
    protected fun login(phone: String): User = io {
        users.sendSmsCode(phone).first()
        users.login(phone, codeLoginBody(phone, stub.lastCode(phone)!!), true).first()
    }

    protected fun novel(syncBookId: Int): Novel = io { BookRepository(service).getBookInfo(syncBookId.toString()) }

    protected fun bookOf(n: Novel, chapterIndex: Int = 0) = Book(
        n.author, 0, n.id.toLong(), n.syncBookId.toLong(), n.bookName, n.status.toString(), n.catName, "", "",
        n.cover, n.description, n.keywords, n.syncUpdateTime, n.status, n.words.toLong(), n.totalChapters,
        "第${chapterIndex + 1}章", chapterIndex, 0, 1000L, inBookshelf = 1
    )
}
