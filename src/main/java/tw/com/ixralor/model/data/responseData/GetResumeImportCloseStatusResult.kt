/*
 * Wraps the import close-status flags with login state and message fields from one JSON response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default value.
 */
data class GetResumeImportCloseStatusResult(
    @SerializedName("data")
    val data: GetResumeImportCloseStatusData = GetResumeImportCloseStatusData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = ""
)
