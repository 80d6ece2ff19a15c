package cn.torrivex.collegenovel.base.repository

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.db.UserDao
import cn.torrivex.collegenovel.net.ApiException

/**
 * Base of the repositories that call the server with the stored user's token.
 */
open class BaseRepository(private val userDao: UserDao) {

    /**
     * Only code 200 passes; any other code throws an ApiException with the server's message.
     */
    fun <T : BaseResponse<*>> preProcessData(response: T): T {
        if (response.code == 200) {
            return response
        }
        throw ApiException(response.code, response.message ?: "服务器响应数据失败")
    }

    @JvmName("preProcessResponse")
    fun <T : BaseResponse<*>> T.preProcessData(): T = preProcessData(this)
}
