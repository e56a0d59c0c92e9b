package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps JSON keys title, sub_title and value; each defaults to empty.
 */
data class GPTBiographyStyle(
    @JsonFieldName("title")
    val title: String = "",
    @JsonFieldName("sub_title")
    val subTitle: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
