package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * Holds only the email message, which defaults to an empty string.
 */
data class SubscribeSearchConditionMessages(
    @JsonFieldName("email")
    val email: String = ""
)
