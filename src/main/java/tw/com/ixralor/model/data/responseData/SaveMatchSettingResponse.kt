package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance reads as unsuccessful, logged out, with
 * empty messages.
 */
data class SaveMatchSettingResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("success") val success: Boolean = false,
    @b_2("message_style") val messageStyle: String = "",
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("messages") val messages:SaveMatchSettingMessageData = SaveMatchSettingMessageData()
){

    /**
     * Each field defaults to an empty string rather than null.
     */
    data class SaveMatchSettingMessageData(
        @b_2("frequency") val frequency: String = "",
        @b_2("name") val name: String = "",
        @b_2("location") val location: String = "",
        @b_2("job_type") val job_type: String = ""
    )
}
