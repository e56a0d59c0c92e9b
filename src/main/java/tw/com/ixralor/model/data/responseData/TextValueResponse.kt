package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * value is typed String; both fields default to empty.
 */
data class TextValueResponse(
    @JsonFieldName("text")
    val text: String = "",

    @JsonFieldName("value")
    val value: String = ""
)
