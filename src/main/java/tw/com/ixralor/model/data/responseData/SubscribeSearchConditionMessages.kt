/*
 * Holds the message for the email field, nested under the subscription response's messages key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SubscribeSearchConditionMessages(
    @SerializedName("email")
    val email: String = ""
)
