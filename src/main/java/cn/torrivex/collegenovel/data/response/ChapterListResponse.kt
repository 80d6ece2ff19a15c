/*
 * Gson reads a chapter list reply into this type: the top-level code and message, and under data
 * the chapters in list, which overrides BaseResponse's data.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.Chapter
import com.google.gson.annotations.SerializedName

/**
 * One page of Chapter under "data", like ReadRecordResponse.
 */
data class ChapterListResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<ChapterListResponse.Data>() {

    data class Data(
        @SerializedName("list")
        val list: List<Chapter>
    )
}
