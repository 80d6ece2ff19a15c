/*
 * Carries guest account data that Gson reads from JSON.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * userName and avatar are nullable, while userId and token are declared non-null.
 */
data class TouristUser(
    @SerializedName("user_id") var userId: Int,
    @SerializedName("user_name") var userName: String?,
    @SerializedName("avatar") var avatar: String?,
    @SerializedName("token") var token: String,
) {
}
