/*
 * Reads a status flag, a login flag and a message from JSON. Missing keys leave false or empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class MarkAsReadResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
)
