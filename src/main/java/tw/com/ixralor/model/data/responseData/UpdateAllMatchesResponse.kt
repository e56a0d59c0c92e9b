/*
 * Holds a login flag, a success flag, and a typed message style with its data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import style.MessageStyle

/**
 * No field has a default, so the nullable fields stay null when their keys are absent.
 */
data class UpdateAllMatchesResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,

    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("message_style")
    val messageStyle: MessageStyle?,

    @SerializedName("message_data")
    val messageData: MessageData?
)
