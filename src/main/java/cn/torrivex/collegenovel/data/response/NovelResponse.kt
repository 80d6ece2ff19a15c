/*
 * Gson reads a novel list reply into this type through the SerializedName keys. code and message
 * stay top-level, and the novels sit in data.list.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.Novel
import com.google.gson.annotations.SerializedName

/**
 * One page of Novel under "data", like ReadRecordResponse.
 */
data class NovelResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<NovelResponse.Data>() {

    data class Data(
        @SerializedName("list")
        val list: List<Novel>
    )
}
