package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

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
