package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * A text/value pair. Both default to empty strings, never null.
 */
data class ResumeWorkExpJobName(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
