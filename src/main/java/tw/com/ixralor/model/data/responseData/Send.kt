/*
 * Maps the JSON keys "is_login", "success" and "message" onto a login flag, a success flag and a
 * message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Send(
    @SerializedName("is_login")
    var isLogin:Boolean = false,
    @SerializedName("success")
    var isSuccess:Boolean = false,
    @SerializedName("message")
    var msg:String = ""
)
