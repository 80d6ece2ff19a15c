package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.TouristUser
import com.google.gson.annotations.SerializedName

/**
 * The tourist account that mine/rand_user makes.
 */
data class TouristUserResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: TouristUser
) : BaseResponse<TouristUser>()
