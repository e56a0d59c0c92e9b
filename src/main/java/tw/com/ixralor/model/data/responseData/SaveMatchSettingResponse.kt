/*
 * Describes the JSON body returned after saving match settings, with each property bound to its
 * JSON key through Gson's SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any value
 * not set starts as false, an empty string or an empty object.
 */
data class SaveMatchSettingResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("messages") val messages:SaveMatchSettingMessageData = SaveMatchSettingMessageData()
){

    /**
     * Holds one string for each of the four keys frequency, name, location and job_type.
     */
    data class SaveMatchSettingMessageData(
        @SerializedName("frequency") val frequency: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("location") val location: String = "",
        @SerializedName("job_type") val job_type: String = ""
    )
}
