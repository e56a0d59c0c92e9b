package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Value is a String rather than a Boolean; both fields default to empty.
 */
data class IsHiddenSalary(
    @JsonFieldName("text") val text: String = "",
    @JsonFieldName("value") val value: String = ""
)
