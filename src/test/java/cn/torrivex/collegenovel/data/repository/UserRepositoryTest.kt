/*
 * Drives UserRepository's SMS login, tourist sign-up, user info and update check against the
 * server. It reads back the local user table to see what each call stored. Failures surface as an
 * ApiException thrown out of the awaited flow, which assertThrows catches, and stub exposes the
 * last code sent and the newest version. Each test uses its own phone number so users on the
 * server do not collide.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.net.ApiException
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest : ServerTest() {

    /**
     * The send-code call is what runs here; its data is parsed as JSON and is_new_user is read
     * from it.
     */
    private fun isNewUser(phone: String) =
        JSONObject(io { users.loginSendSmsCode(phone).first() }.data.toString()).getBoolean("is_new_user")

    @Test
    fun codeLoginStoresTheUserAndItsToken() {
        // A number seen for the first time is new; once loginAs has used it, it no longer is.
        assertTrue(isNewUser("13800000002"))
        val user = loginAs("13800000002")
        assertEquals("13800000002", user.phone)
        assertEquals(listOf(user.token), io { db.userDao().getUser() }.map { it.token })
        assertEquals(user.userId, io { users.getUserInfo().first() }.userId)
        assertFalse(isNewUser("13800000002"))
    }

    @Test
    fun wrongOrSpentCodeIsRefusedWithTheServersMessage() {
        val phone = "13800000003"
        io { users.sendSmsCode(phone).first() }
        // The code the server just sent, read from stub rather than from a message.
        val code = stub.lastCode(phone)!!
        val wrong = assertThrows(ApiException::class.java) {
            // Appending a digit turns a valid code into a wrong one.
            io { users.login(phone, codeLoginBody(phone, code + "1"), true).first() }
        }
        // Refused with 422 and the server's message, and no user row is written.
        assertEquals(422 to "验证码错误", wrong.code to wrong.message)
        assertTrue(io { db.userDao().getUser() }.isEmpty())
        io { users.login(phone, codeLoginBody(phone, code), true).first() }
        // The correct code fails on its second use, so a code works only once.
        val spent = assertThrows(ApiException::class.java) {
            io { users.login(phone, codeLoginBody(phone, code), true).first() }
        }
        assertEquals("验证码错误", spent.message)
    }

    @Test
    fun badPhoneAndUnsignedTouristAreRefused() {
        assertEquals("手机号格式错误", assertThrows(ApiException::class.java) { io { users.sendSmsCode("12345").first() } }.message)
        // A request with empty sign and time is refused with 422.
        assertEquals(422, assertThrows(ApiException::class.java) { io { users.randUser("", "").first() } }.code)
        // A sign with the current time creates a tourist whose token becomes the only stored user.
        val tourist = io { users.randUser("sign", System.currentTimeMillis().toString()).first() }
        assertEquals(tourist.token, io { db.userDao().getUser() }.single().token)
    }

    @Test
    fun staleTokenIsRefused() {
        val user = loginAs("13800000004")
        // Replaces the stored user's token with one the server never issued; the next
        // authenticated request then fails with 401.
        io { db.userDao().insertUser(user.copy(token = "not-a-token")) }
        assertEquals(401, assertThrows(ApiException::class.java) { io { novels.getBookshelfListFromNet(1, 10).first() } }.code)
    }

    @Test
    fun updateCheckComparesWithTheNewestVersion() {
        stub.latestVersionCode = 3
        // Version 2 is older than the newest (3), giving status 1; version 3 equals it and gives
        // 0.
        assertEquals(1, io { users.getUpdateInfo("cn.torrivex.collegenovel", 2).first() }.updateStatus)
        assertEquals(0, io { users.getUpdateInfo("cn.torrivex.collegenovel", 3).first() }.updateStatus)
    }
}
