package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Omitted constructor arguments become empty strings, never null.
 */
data class InterviewArea(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
