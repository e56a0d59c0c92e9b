package tw.com.ixralor.model.data.resumeCenter

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both strings default to empty and are stored independently; neither is derived from the other.
 */
data class TextValueData(
    @JsonFieldName("text")
    var text: String = "",
    @JsonFieldName("value")
    var value: String = "",
)
