/*
 * Gson model for a paged reply of secondary classifications, shaped like the reading-record reply:
 * status code, message, then a data object with the list and pagination.
 */
package cn.torrivex.collegenovel.data.response

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.data.SecondaryClassification
import com.google.gson.annotations.SerializedName

/**
 * Overriding code, message and data ties this type to BaseResponse, with Data as its payload type.
 */
data class SecondaryClassificationResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse<SecondaryClassificationResponse.Data>() {

    /**
     * Page is declared again here, so this reply and the reading-record reply each have their own
     * paging class with identical fields.
     */
    data class Data(
        @SerializedName("list")
        val list: List<SecondaryClassification>,
        @SerializedName("pagination")
        val page: Page
    ) {
        /**
         * Property names differ from the JSON keys current and total, so the annotations carry the
         * mapping.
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
