package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds the title and sub_title keys; both default to empty strings.
 */
data class GetAILoadingTextData(
    @JsonFieldName("sub_title")
    val subTitle: String = "",
    @JsonFieldName("title")
    val title: String = ""
)
