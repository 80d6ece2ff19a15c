/*
 * Describes a signed-in user that Gson reads from JSON and Room stores in t_user, using this one
 * class for both.
 */
package cn.torrivex.collegenovel.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * userId is both the Room primary key and the user_id JSON key, so one user maps to one row. The
 * VIP fields are stored as received, with vipValidUntil kept as a String rather than a parsed
 * date.
 */
@Entity(tableName = "t_user")
data class User(
    @PrimaryKey @SerializedName("user_id") var userId: Int,
    @SerializedName("phone") var phone: String,
    @SerializedName("user_name") var userName: String,
    @SerializedName("avatar") var avatar: String,
    @SerializedName("token") var token: String,
    @SerializedName("sex") var sex: String,
    @SerializedName("birthday") var birthday: String,
    @SerializedName("sign") var sign: String,
    @SerializedName("is_vip_valid") var isVipValid: Boolean,
    @SerializedName("is_infinite") var isInfinite: Boolean,
    @SerializedName("vip_valid_until") var vipValidUntil: String,
) {

}
