/*
 * Models the server's reply to a verify-code check during resume verification, with Gson mapping
 * each JSON key to a property. Every property has a default, so a reply that leaves a key out
 * keeps that default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckVerifyCodeResumeVerifyResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("messages") val messages: MessageVerifyCodeData = MessageVerifyCodeData()

) {

    /**
     * Holds the verify_code entry inside messages; it stays an empty string when that key is
     * missing.
     */
    data class MessageVerifyCodeData(
        @SerializedName("verify_code") val verifyCode: String = ""
    )

}
