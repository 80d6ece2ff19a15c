/*
 * Part of StubServer, the stand-in for the app's server used by the tests and the start command
 * (start it with `StubServer().start()`): accounts and their tokens, verification codes,
 * shelves, reading histories, dislikes, feedback and uploaded images. Everything lives in memory.
 */
package cn.torrivex.collegenovel.stub

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID

class StubAccounts(private val catalogue: StubCatalogue, private val root: () -> String) {

    private class ShelfItem(val id: Int, val novelId: Int, val createdAt: String) {
        var updatedAt = createdAt
        var fields: Map<String, Any> = emptyMap()
    }

    private class Account(val id: Int, var phone: String, var name: String) {
        var avatar = ""
        var sex = ""
        var password: String? = null
        var tourist = false
        var oldPhoneVerified = false
        val shelf = mutableListOf<ShelfItem>() // most recently changed first
        val history = mutableListOf<Map<String, Any>>() // most recently read first
        val disliked = mutableSetOf<Int>()
    }

    private val random = SecureRandom()
    private val accounts = mutableListOf<Account>()
    private val tokens = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    private val feedback = mutableListOf<Pair<Int, String>>()
    private val uploads = HashMap<String, ByteArray>()
    private var lastId = 0

    fun lastCode(phone: String): String? = codes[phone]

    fun dislikesOf(c: StubCall): Set<Int> = if (c.token == null) emptySet() else user(c).disliked

    // ---- accounts and sessions ----

    fun randUser(c: StubCall): Map<String, Any> {
        c.need("sign")
        c.need("timestamp")
        val account = newAccount("").apply { tourist = true; name = "游客$id" }
        return mapOf("user_id" to account.id, "user_name" to account.name, "avatar" to account.avatar, "token" to issue(account))
    }

    fun sendLoginCode(c: StubCall): Map<String, Any> {
        val phone = phone(c.need("phone"))
        send(phone)
        return mapOf("is_new_user" to (byPhone(phone) == null))
    }

    fun codeLogin(c: StubCall): Map<String, Any> {
        val body = c.json()
        val phone = phone(body.string("phone"))
        check(phone, body.string("verification_code"))
        val account = byPhone(phone) ?: newAccount(phone)
        return userJson(account, issue(account))
    }

    fun passwordLogin(c: StubCall): Map<String, Any> {
        val body = c.json()
        val phone = body.string("phone")
        val password = body.string("password")
        val account = byPhone(phone)?.takeIf { it.password == password } ?: throw Refused(422, "手机号或密码错误")
        return userJson(account, issue(account))
    }

    fun oneClickLogin(c: StubCall): Map<String, Any> {
        val body = c.json()
        val token = body.string("token")
        body.string("gyuid")
        // The sign-in stand-in's token carries the SIM's number, as the carrier's gateway knows it.
        val phone = phone(runCatching { String(Base64.getDecoder().decode(token)) }.getOrDefault("").substringBefore(":"))
        val found = byPhone(phone)
        val account = found ?: newAccount(phone)
        return mapOf(
            "user_id" to account.id, "user_name" to account.name, "avatar" to account.avatar, "token" to issue(account),
            "is_vip_valid" to false, "valid_until" to "", "is_infinite" to false, "is_new_user" to (found == null)
        )
    }

    /** Logs in by a code sent to the phone of an existing account. */
    fun phoneLogin(c: StubCall): Map<String, Any> {
        val phone = phone(c.need("phone"))
        val account = byPhone(phone) ?: throw Refused(404, "该手机号未注册")
        check(phone, c.need("verification_code"))
        return userJson(account, issue(account))
    }

    fun setPassword(c: StubCall): Any? {
        val account = user(c)
        val password = c.need("password")
        if (password != c.need("password_confirmation")) throw Refused(422, "两次输入的密码不一致")
        if (password.length < 6) throw Refused(422, "密码至少 6 位")
        account.password = password
        return null
    }

    fun sendOldPhoneCode(c: StubCall): Any? {
        send(user(c).phone.ifEmpty { throw Refused(422, "账号未绑定手机号") })
        return null
    }

    fun verifyOldPhone(c: StubCall): Any? {
        val account = user(c)
        check(account.phone, c.need("verify_code"))
        account.oldPhoneVerified = true
        return null
    }

    fun sendNewPhoneCode(c: StubCall): Any? {
        val account = user(c)
        val phone = phone(c.need("new_phone"))
        if (byPhone(phone).let { it != null && it !== account }) throw Refused(422, "该手机号已被使用")
        send(phone)
        return null
    }

    fun verifyNewPhone(c: StubCall): Any? {
        val account = user(c)
        val phone = phone(c.need("new_phone"))
        if (account.phone.isNotEmpty() && !account.oldPhoneVerified) throw Refused(422, "请先验证原手机号")
        if (byPhone(phone).let { it != null && it !== account }) throw Refused(422, "该手机号已被使用")
        check(phone, c.need("verify_code"))
        account.phone = phone
        account.tourist = false
        account.oldPhoneVerified = false
        return null
    }

    fun userInfo(c: StubCall): Map<String, Any> = userJson(user(c), c.token!!)

    fun editUser(c: StubCall): Map<String, Any> {
        val account = user(c)
        account.name = c.need("name")
        account.avatar = c.query["avatar"].orEmpty()
        account.sex = c.query["sex"].orEmpty()
        return userJson(account, c.token!!)
    }

    fun feedback(c: StubCall): Any? {
        feedback += user(c).id to c.need("content")
        return null
    }

    fun destroy(c: StubCall): Any? {
        val account = user(c)
        accounts.remove(account)
        tokens.values.removeAll { it === account }
        return null
    }

    /** Keeps the multipart field "file" and answers the URL it is served back from. */
    fun upload(c: StubCall): String {
        user(c)
        val boundary = c.contentType.substringAfter("boundary=", "").substringBefore(';').trim('"')
        if (!c.contentType.startsWith("multipart/form-data") || boundary.isEmpty()) throw Refused(422, "请用 multipart 上传文件")
        val text = String(c.body, Charsets.ISO_8859_1) // one char per byte, so the file bytes survive
        val part = text.split("--$boundary").firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"file\"") }
            ?: throw Refused(422, "缺少文件 file")
        val head = part.substringBefore("\r\n\r\n")
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            .replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }
        val name = "${uploads.size + 1}-$fileName"
        uploads[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        return "${root()}/uploads/$name"
    }

    fun uploaded(name: String): Raw =
        uploads[name]?.let { Raw(typeOf(name), it) } ?: Raw("text/plain", "not found".toByteArray(), 404)

    // ---- shelf, history and dislikes of the token's user ----

    fun shelf(c: StubCall): Map<String, Any> {
        val account = user(c)
        return page(c, account.shelf.map { item ->
            val chapterIndex = (item.fields["dur_chapter_index"] as Long).toInt()
            linkedMapOf<String, Any>(
                "id" to item.id, "user_id" to account.id, "novel_id" to item.novelId, "discarded_at" to "",
                "created_at" to item.createdAt, "updated_at" to item.updatedAt,
                "chapter_id" to (catalogue.chaptersOf(item.novelId).getOrNull(chapterIndex)?.id ?: 0)
            ) + item.fields
        })
    }

    /** Adds the novel to the shelf, or updates it when it is there already. */
    fun addShelfItem(c: StubCall): Any? {
        val account = user(c)
        val novelId = novel(c)
        val item = account.shelf.firstOrNull { it.novelId == novelId } ?: ShelfItem(++lastId, novelId, now())
        item.fields = fields(c, SHELF_TEXT, SHELF_NUMBERS)
        item.updatedAt = now()
        account.shelf.remove(item)
        account.shelf.add(0, item)
        return null
    }

    fun updateShelfItem(c: StubCall): Any? {
        val account = user(c)
        val item = shelfItem(account, novel(c))
        item.fields = fields(c, SHELF_TEXT, SHELF_NUMBERS)
        item.updatedAt = now()
        account.shelf.remove(item)
        account.shelf.add(0, item)
        return null
    }

    fun deleteShelfItem(c: StubCall): Any? {
        val account = user(c)
        account.shelf.remove(shelfItem(account, novel(c)))
        return null
    }

    /** Deletes the shelf items whose own ids are listed. */
    fun deleteShelfItems(c: StubCall): Any? {
        val ids = ids(c)
        user(c).shelf.removeAll { it.id in ids }
        return null
    }

    fun history(c: StubCall): Map<String, Any> = page(c, user(c).history)

    /** Adds the record of a novel, replacing the one it had. */
    fun addHistory(c: StubCall): Any? {
        val account = user(c)
        val novelId = novel(c)
        account.history.removeAll { it["novel_id"] == novelId }
        account.history.add(0, linkedMapOf<String, Any>("novel_id" to novelId) + fields(c, HISTORY_TEXT, HISTORY_NUMBERS))
        return null
    }

    fun deleteHistory(c: StubCall): Any? {
        val novelId = c.number("novel_id").toInt()
        if (!user(c).history.removeAll { it["novel_id"] == novelId }) throw Refused(404, "没有这本书的阅读记录")
        return null
    }

    /** Deletes the records of the listed novel ids. */
    fun deleteHistories(c: StubCall): Any? {
        val ids = ids(c)
        user(c).history.removeAll { it["novel_id"] as Int in ids }
        return null
    }

    /** is_like=no marks the novel as disliked, which hides it from the user's novel lists; yes undoes that. */
    fun associate(c: StubCall): Any? {
        val account = user(c)
        val novelId = novel(c)
        when (c.need("is_like")) {
            "no" -> account.disliked += novelId
            "yes" -> account.disliked -= novelId
            else -> throw Refused(422, "is_like 只能是 yes 或 no")
        }
        return null
    }

    // ---- helpers ----

    private fun user(c: StubCall): Account =
        c.token?.let { tokens[it] } ?: throw Refused(401, if (c.token == null) "请先登录" else "登录已失效，请重新登录")

    private fun newAccount(phone: String) =
        Account(++lastId, phone, if (phone.isEmpty()) "" else "用户${phone.takeLast(4)}").also { accounts += it }

    private fun byPhone(phone: String) = accounts.firstOrNull { it.phone.isNotEmpty() && it.phone == phone }

    /** A new token for the account; the account's earlier tokens stop working. */
    private fun issue(account: Account): String {
        tokens.values.removeAll { it === account }
        return UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }
    }

    private fun phone(phone: String): String =
        phone.takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Refused(422, "手机号格式错误")

    /** Makes a 4 to 6 digit code for the phone and shows it on the console, as the SMS would. */
    private fun send(phone: String) {
        val code = (1..4 + random.nextInt(3)).joinToString("") { random.nextInt(10).toString() }
        codes[phone] = code
        println("StubServer: verification code for $phone is $code")
    }

    /** A code is good once. */
    private fun check(phone: String, code: String) {
        if (code.isEmpty() || codes[phone] != code) throw Refused(422, "验证码错误")
        codes.remove(phone)
    }

    private fun novel(c: StubCall): Int =
        c.number("novel_id").toInt().takeIf { catalogue.has(it) } ?: throw Refused(404, "没有这本书")

    private fun shelfItem(account: Account, novelId: Int) =
        account.shelf.firstOrNull { it.novelId == novelId } ?: throw Refused(500, "书架上没有这本书")

    private fun ids(c: StubCall): Set<Int> = runCatching { c.json().getAsJsonArray("ids").map { it.asInt }.toSet() }
        .getOrElse { if (it is Refused) throw it else throw Refused(422, "缺少 ids") }

    private fun fields(c: StubCall, text: List<String>, numbers: List<String>): Map<String, Any> =
        text.associateWith { c.query[it].orEmpty() } + numbers.associateWith { c.number(it, 0) }

    private fun userJson(a: Account, token: String) = linkedMapOf<String, Any>(
        "user_id" to a.id, "phone" to a.phone, "user_name" to a.name, "avatar" to a.avatar, "token" to token,
        "sex" to a.sex, "birthday" to "", "sign" to "", "is_vip_valid" to false, "is_infinite" to false,
        "vip_valid_until" to ""
    )

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun com.google.gson.JsonObject.string(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() } ?: throw Refused(422, "缺少字段 $key")

    private companion object {
        val SHELF_TEXT = listOf(
            "author_penname", "book_name", "book_status", "category_name", "channel_name", "c_name", "cover_image_url",
            "introduction", "keyword", "last_update_chapter_date", "dur_chapter_title"
        )
        val SHELF_NUMBERS = listOf(
            "self_book_id", "sync_book_id", "status", "word_count", "total_chapter_num", "dur_chapter_index",
            "dur_chapter_pos", "dur_chapter_time", "in_bookshelf", "is_delete", "is_download"
        )
        val HISTORY_TEXT = listOf("android_id", "book_name", "cover_image_url", "dur_chapter_title")
        val HISTORY_NUMBERS = listOf("self_book_id", "sync_book_id", "read_time", "dur_chapter_index", "dur_chapter_pos")
    }
}
