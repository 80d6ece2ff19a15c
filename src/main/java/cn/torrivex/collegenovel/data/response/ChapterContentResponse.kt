/*
 * Gson fills this from a chapter content reply by the SerializedName keys. code, message and data
 * override BaseResponse's members, and the content items sit in data.list.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.ChapterContent
import com.google.gson.annotations.SerializedName

/**
 * One page of ChapterContent under "data", like ReadRecordResponse.
 */
data class ChapterContentResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<ChapterContentResponse.Data>() {

    data class Data(
        @SerializedName("list")
        val list: List<ChapterContent>
    )
}
