/*
 * Stand-in for the app's server, used by the tests and the start command (AppStart); it is not
 * part of the app.
 * Start: `val root = StubServer().start()` serves http://127.0.0.1:<free port> in this process;
 * store root as the "server" setting (SharedPreferences "collegeNovelSp") and call stop() at the end.
 * Novels come from stubs/server/novels.json (or -Dstub.novels=<file>); accounts live in StubAccounts.
 */
package cn.torrivex.collegenovel.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A request the server turns down: answered with HTTP 200 and this code and message. */
class Refused(val code: Int, message: String) : Exception(message)

/** A reply that is sent as it is, not wrapped in {code, message, data}. */
class Raw(val type: String, val bytes: ByteArray, val status: Int = 200)

/** One HTTP request: method, path, decoded query, the Authorization header as sent, and the body. */
class StubCall(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.isNotBlank() }
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val body: ByteArray = exchange.requestBody.readBytes()

    /** The value of a query parameter; a missing or empty one refuses the request. */
    fun need(name: String): String = query[name]?.takeIf { it.isNotEmpty() } ?: throw Refused(422, "缺少参数 $name")

    fun number(name: String, default: Long? = null): Long {
        val value = query[name]?.takeIf { it.isNotEmpty() } ?: return default ?: throw Refused(422, "缺少参数 $name")
        return value.toLongOrNull() ?: throw Refused(422, "参数 $name 不是数字")
    }

    /** The JSON object of the body; anything else refuses the request. */
    fun json(): JsonObject = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
        .getOrNull() ?: throw Refused(422, "请求体不是 JSON 对象")

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

class StubServer(private val novelsFile: File = File(System.getProperty("stub.novels", "stubs/server/novels.json"))) {

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private lateinit var catalogue: StubCatalogue
    private lateinit var accounts: StubAccounts

    /** The root URL, e.g. http://127.0.0.1:41234, once started. */
    lateinit var root: String
        private set

    /** The newest version code the server knows; check_version offers an update below it. */
    @Volatile var latestVersionCode = 1
    @Volatile var latestVersionName = "1.0.0"
    @Volatile var splashAdId = "splash-ad-0001"

    /** The queries /track received, oldest first. */
    val tracks: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The last verification code sent to a phone, as a person would read it on the phone. */
    fun lastCode(phone: String): String? = synchronized(this) { accounts.lastCode(phone) }

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        root = "http://127.0.0.1:${server.address.port}"
        catalogue = StubCatalogue(novelsFile)
        accounts = StubAccounts(catalogue) { root }
        executor = Executors.newFixedThreadPool(4).also { server.executor = it }
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.start()
        http = server
        return root
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
    }

    private fun answer(exchange: HttpExchange) {
        val call = StubCall(exchange)
        val handler: ((StubCall) -> Any?)? = routes["${call.method} ${call.path}"]
            ?: if (call.method == "GET" && call.path.startsWith("/uploads/")) ::uploaded else null
        val reply = if (handler == null) {
            envelope(404, "没有这个接口: ${call.method} ${call.path}", null, 404)
        } else try {
            // Answers are written out under the lock too: a page is a view of the stored list.
            synchronized(this) { handler(call).let { it as? Raw ?: envelope(200, "success", it) } }
        } catch (e: Refused) {
            envelope(e.code, e.message.orEmpty(), null)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            envelope(500, "服务器出错: $e", null, 500)
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.write(reply.bytes)
    }

    private fun uploaded(c: StubCall): Raw = accounts.uploaded(c.path.removePrefix("/uploads/"))

    /** The answer every /api call gets: {code, message, data}. */
    private fun envelope(code: Int, message: String, data: Any?, status: Int = 200) =
        json(linkedMapOf("code" to code, "message" to message, "data" to data), status)

    private fun json(value: Any?, status: Int = 200) =
        Raw("application/json; charset=utf-8", gson.toJson(value).toByteArray(), status)

    private fun html(title: String, text: String) = Raw(
        "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
            .toByteArray()
    )

    private fun checkVersion(c: StubCall): Raw {
        c.need("package_name")
        val code = c.number("version_code")
        return if (code >= latestVersionCode) json(mapOf("Code" to 0, "Msg" to "", "UpdateStatus" to 0))
        else json(
            mapOf(
                "Code" to 0, "Msg" to "", "UpdateStatus" to 1, "VersionCode" to latestVersionCode,
                "VersionName" to latestVersionName, "ModifyContent" to "新版本 $latestVersionName",
                "DownloadUrl" to "$root/download/${c.query["package_name"]}-$latestVersionName.apk"
            )
        )
    }

    private val routes: Map<String, (StubCall) -> Any?> = mapOf(
        "GET /api/novels" to { c -> catalogue.novels(c, accounts.dislikesOf(c)) },
        "GET /api/novel_types/used_types" to { c -> catalogue.usedTypes(c) },
        "GET /api/chapters/all_list" to { c -> catalogue.chapterList(c) },
        "GET /api/chapters" to { c -> catalogue.chapter(c) },

        "POST /api/mine/rand_user" to { c -> accounts.randUser(c) },
        "POST /api/sessions/send_verification_code" to { c -> accounts.sendLoginCode(c) },
        "POST /api/sessions/verification_code_login" to { c -> accounts.codeLogin(c) },
        "POST /api/sessions/password_login" to { c -> accounts.passwordLogin(c) },
        "POST /api/sessions/one_click_login" to { c -> accounts.oneClickLogin(c) },
        "POST /api/sessions/set_new_password" to { c -> accounts.setPassword(c) },
        "POST /api/sessions/verify_old_phone" to { c -> accounts.phoneLogin(c) },
        "POST /api/mine/send_old_verify_code" to { c -> accounts.sendOldPhoneCode(c) },
        "POST /api/mine/send_new_verify_code" to { c -> accounts.sendNewPhoneCode(c) },
        "POST /api/mine/verify_old_phone" to { c -> accounts.verifyOldPhone(c) },
        "POST /api/mine/verify_new_phone" to { c -> accounts.verifyNewPhone(c) },
        "GET /api/mine/user_info" to { c -> accounts.userInfo(c) },
        "PUT /api/mine/edit_user" to { c -> accounts.editUser(c) },
        "POST /api/mine/feedback" to { c -> accounts.feedback(c) },
        "DELETE /api/mine/destroy" to { c -> accounts.destroy(c) },
        "POST /api/images/upload" to { c -> accounts.upload(c) },

        "GET /api/shelf_items" to { c -> accounts.shelf(c) },
        "POST /api/shelf_items/add_item" to { c -> accounts.addShelfItem(c) },
        "POST /api/shelf_items/update_item" to { c -> accounts.updateShelfItem(c) },
        "POST /api/shelf_items/delete_item" to { c -> accounts.deleteShelfItem(c) },
        "DELETE /api/shelf_items/batch_delete" to { c -> accounts.deleteShelfItems(c) },
        "GET /api/browsing_histories" to { c -> accounts.history(c) },
        "POST /api/browsing_histories" to { c -> accounts.addHistory(c) },
        "POST /api/browsing_histories/delete_item" to { c -> accounts.deleteHistory(c) },
        "DELETE /api/browsing_histories/batch_delete" to { c -> accounts.deleteHistories(c) },
        "POST /api/user_associations/create" to { c -> accounts.associate(c) },

        "GET /version/check_version" to { c -> checkVersion(c) },
        "GET /api/version/get_ad" to { c -> c.need("package_name"); splashAdId },
        "GET /track" to { c -> tracks.add(c.query); null },
        "GET /privacy" to { _ -> html("隐私政策", "本应用只为提供阅读服务收集必要的信息：手机号用于登录，书架和阅读记录用于同步。") },
        "GET /agreement" to { _ -> html("用户协议", "使用本应用即表示同意遵守本协议；请勿传播书籍内容用于商业用途。") }
    )
}

/** Pages a list by the query's current (from 1) and pageSize, into {list, pagination}. */
fun page(c: StubCall, items: List<Any>, defaultSize: Long = 10): Map<String, Any> {
    val current = c.number("current", 1)
    val size = c.number("pageSize", defaultSize)
    if (current < 1 || size < 1) throw Refused(422, "分页参数错误")
    val from = minOf((current - 1) * size, items.size.toLong()).toInt()
    val to = minOf(from + size, items.size.toLong()).toInt()
    return mapOf(
        "list" to items.subList(from, to),
        "pagination" to mapOf("current" to current, "pageSize" to size, "total" to items.size)
    )
}

/** Guesses an uploaded file's type from its name. */
fun typeOf(name: String): String = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
