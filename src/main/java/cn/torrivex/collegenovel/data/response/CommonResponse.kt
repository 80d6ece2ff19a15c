package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * An answer whose data has no fixed shape; callers read it through toString().
 */
data class CommonResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Any?
) : BaseResponse<Any?>()
