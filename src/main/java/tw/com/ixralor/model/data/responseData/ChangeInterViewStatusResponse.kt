/*
 * Result of an interview status change; the JSON key "success" fills isSuccess, beside login state
 * and message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ChangeInterViewStatusResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("success")
    var isSuccess: Boolean = false,
    @SerializedName("message")
    var message: String = ""
)
