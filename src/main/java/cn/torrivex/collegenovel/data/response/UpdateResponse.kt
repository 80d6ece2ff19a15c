package cn.torrivex.collegenovel.data.response

import com.google.gson.annotations.SerializedName

/**
 * The version check's answer: UpdateStatus 0 means the app is the newest version.
 */
data class UpdateResponse(
    @SerializedName("UpdateStatus")
    val updateStatus: Int
)
