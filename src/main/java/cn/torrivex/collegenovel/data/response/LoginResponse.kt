package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.User
import com.google.gson.annotations.SerializedName

/**
 * The user that a code login returns, with its token.
 */
data class LoginResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: User
) : BaseResponse<User>()
