/*
 * Describes a second-level category that Gson parses from JSON.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps snake_case keys such as sync_cid and cat_name onto these camelCase properties.
 */
data class SecondaryClassification(
    @SerializedName("id") var id: Int, // 分类的id
    @SerializedName("sync_cid") var syncCid: Int, // 二级分类的id
    @SerializedName("cat_name") var catName: String, // 二级分类名称
    @SerializedName("channel_id") var channelId: Int,
) {

}
