/*
 * Top-level Gson reply to the account-recovery ID-card check. It nests the failure and maintenance
 * flags under "data" and the field texts under "messages", beside the login and success flags, the
 * message style and the message data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class VerifyIdCardWhenAccountRecoveryResult(
    @SerializedName("data")
    val data: VerifyIdCardWhenAccountRecoveryData = VerifyIdCardWhenAccountRecoveryData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: VerifyIdCardWhenAccountRecoveryMessages = VerifyIdCardWhenAccountRecoveryMessages(),
    @SerializedName("success")
    val success: Boolean = false
)
