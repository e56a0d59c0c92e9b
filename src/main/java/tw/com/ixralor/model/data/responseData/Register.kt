/*
 * Gson-mapped reply to a registration request, carrying login and success flags, one message and
 * an optional Messages object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Register(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("message")
    var message: String,
    @SerializedName("messages")
    var messages: Messages?,
    @SerializedName("success")
    var success: Boolean = false
)
