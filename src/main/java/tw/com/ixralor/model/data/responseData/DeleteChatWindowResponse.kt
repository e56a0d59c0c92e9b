/*
 * Result of deleting a chat window, with a status flag and login state that are both false by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteChatWindowResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("is_login")
    val isLogin: Boolean = false
)
