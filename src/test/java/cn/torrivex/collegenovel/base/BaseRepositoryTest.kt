/*
 * Checks that BaseRepository.preProcessData passes through a response with code 200 as the very
 * same object. It also checks that a non-200 response becomes an ApiException carrying that
 * response's code and message.
 */
package cn.torrivex.collegenovel.base

import cn.torrivex.collegenovel.base.repository.BaseRepository
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.response.CommonResponse
import cn.torrivex.collegenovel.net.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    @Test
    fun onlyCode200Passes() {
        val repository = BaseRepository(AppDatabase.getInstance(MyApplication.app).userDao())
        val ok = CommonResponse(200, "ok", null)
        assertSame(ok, repository.preProcessData(ok))
        try {
            repository.preProcessData(CommonResponse(401, "验证码错误", null))
            // Reached only if preProcessData returns for code 401, so the test fails unless that
            // call throws.
            fail()
        } catch (e: ApiException) {
            assertEquals(401, e.code)
            assertEquals("验证码错误", e.message)
        }
    }
}
