package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A text/value pair; value is kept as a String, defaulting to empty when absent.
 */
data class Scale(
    @JsonFieldName("text")
    val text: String="",
    @JsonFieldName("value")
    val value: String=""
)
