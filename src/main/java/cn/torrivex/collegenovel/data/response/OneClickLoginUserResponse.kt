/*
 * Parsed one-click login reply that Gson fills from JSON.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.OneClickLoginUser
import com.google.gson.annotations.SerializedName

/**
 * Each constructor value overrides a BaseResponse member, so generic code reads the status and a
 * single OneClickLoginUser payload without knowing this type.
 */
data class OneClickLoginUserResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: OneClickLoginUser
) : BaseResponse<OneClickLoginUser>()
