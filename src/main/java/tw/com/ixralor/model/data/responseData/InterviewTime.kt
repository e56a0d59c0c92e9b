package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Equality compares both text and value; each defaults to an empty string.
 */
data class InterviewTime(
    @JsonFieldName("text") val text: String = "",
    @JsonFieldName("value") val value: String = ""
)
