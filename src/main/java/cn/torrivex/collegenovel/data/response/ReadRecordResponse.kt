/*
 * Gson model for a paged reply of reading records, where the data object holds the records under
 * list and the paging details under pagination.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Data is the BaseResponse type argument, so the inherited data member is typed as this nested
 * class.
 */
data class ReadRecordResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<ReadRecordResponse.Data>() {

    data class Data(
        @SerializedName("list")
        val list: List<ReadRecordData>,
        @SerializedName("pagination")
        val page: Page
    ) {
        /**
         * Gives the current page number, the page size and the server's total for the slice
         * returned.
         */
        data class Page(
            @SerializedName("current")
            val pageCurrent: Int,
            @SerializedName("pageSize")
            val pageSize: Int,
            @SerializedName("total")
            val pageTotal: Int
        )
    }
}
