package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * text and url both default to empty when not given.
 */
data class TextAd(
    @JsonFieldName("text")
    val text: String = "",

    @JsonFieldName("url")
    val url: String = ""
)
