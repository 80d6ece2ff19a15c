/*
 * Gson reads a bookshelf reply into this type: code and message at the top level and the shelf
 * entries in data.list, handed to BaseResponse as its data.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of BookshelfData under "data", like ReadRecordResponse.
 */
data class BookshelfResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<BookshelfResponse.Data>() {

    data class Data(
        @SerializedName("list")
        val list: List<BookshelfData>
    )
}
