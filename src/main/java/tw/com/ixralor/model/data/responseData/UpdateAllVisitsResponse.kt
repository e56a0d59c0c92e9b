/*
 * Same four JSON keys and types as UpdateAllNotificationsResponse; success, message style and
 * message data are nullable, so absent keys read as null.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class UpdateAllVisitsResponse(
    @field:SerializedName("is_login") val isLogin: Boolean,
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("message_style") val messageStyle: MessageStyle?,
    @field:SerializedName("message_data") val messageData: MessageData?)
