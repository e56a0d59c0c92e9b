/*
 * Holds whether phone verification was sent and the message returned with it.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PhoneVerification(
        @SerializedName("is_send") var isSend: Boolean = false,
        @SerializedName("message") var msg: String = ""
)
