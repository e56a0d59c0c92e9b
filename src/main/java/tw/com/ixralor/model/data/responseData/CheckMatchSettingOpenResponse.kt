/*
 * Holds a reply with login and success flags plus message style and message data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Unlike the val-based results, these fields are var, and missing flags default to false.
 */
data class CheckMatchSettingOpenResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("message_style")
    var messageStyle: String = "",
    @SerializedName("message_data")
    var messageData: MessageData = MessageData()
)
