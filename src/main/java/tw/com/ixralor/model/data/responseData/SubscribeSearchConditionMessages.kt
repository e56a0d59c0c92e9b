package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the email message, which defaults to an empty string.
 */
data class SubscribeSearchConditionMessages(
    @JsonFieldName("email")
    val email: String = ""
)
