/*
 * Carries a user record that Gson reads from JSON, with each property bound to the snake_case key
 * in its annotation.
 */
package cn.torrivex.collegenovel.data

import com.google.gson.annotations.SerializedName

/**
 * userName, avatar and validUntil are nullable, so readers must handle null; token is declared
 * non-null.
 */
data class OneClickLoginUser(
    @SerializedName("user_id")
    var userId: Int,

    @SerializedName("user_name")
    var userName: String?,

    @SerializedName("avatar")
    var avatar: String?,

    @SerializedName("token")
    var token: String,

    @SerializedName("is_vip_valid")
    var isVipValid: Boolean,

    @SerializedName("valid_until")
    var validUntil: String?,

    @SerializedName("is_infinite")
    var isInfinite: Boolean,

    @SerializedName("is_new_user")
    var isNewUser: Boolean
)
