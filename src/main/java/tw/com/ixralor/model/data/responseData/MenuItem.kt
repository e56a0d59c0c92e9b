package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to an empty string, so the class can be built without arguments.
 */
data class MenuItem(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = "",
)
