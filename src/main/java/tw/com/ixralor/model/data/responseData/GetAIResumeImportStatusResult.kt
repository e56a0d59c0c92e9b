/*
 * Wraps the import status data with a login flag and message display fields for Gson parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to empty defaults, including a fresh nested data object.
 */
data class GetAIResumeImportStatusResult(
    @SerializedName ("data")
    val data: GetAIResumeImportStatusData = GetAIResumeImportStatusData(),
    @SerializedName ("is_login")
    val isLogin: Boolean = false,
    @SerializedName ("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName ("message_style")
    val messageStyle: String = ""
)
