package tw.com.ixralor.model.data.responseData

import serialization.JsonFieldName

/**
 * Has the same shape as InterviewArea; two instances are equal only when text and value both
 * match.
 */
data class InterviewAddress(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
