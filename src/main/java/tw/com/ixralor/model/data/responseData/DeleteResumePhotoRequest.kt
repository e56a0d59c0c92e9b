/*
 * Carries the parsed JSON reply to a resume photo deletion.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so JSON lacking a key leaves that field's default.
 */
data class DeleteResumePhotoRequest(
    @SerializedName("is_login")
    val isLogin: Boolean= false,

    @SerializedName("message_data")
    val messageData: MessageData= MessageData(),

    @SerializedName("message_style")
    val messageStyle: String= "",

    @SerializedName("success")
    val success: Boolean= false
)
