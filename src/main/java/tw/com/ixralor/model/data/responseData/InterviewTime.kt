package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * Equality compares both text and value; each defaults to an empty string.
 */
data class InterviewTime(
    @JsonFieldName("text") val text: String = "",
    @JsonFieldName("value") val value: String = ""
)
