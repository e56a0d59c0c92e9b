package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This is a text/value pair, and both fields default to an empty string, never null.
 */
data class JobType(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
