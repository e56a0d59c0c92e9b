package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON key is style; the list defaults empty rather than null.
 */
data class GPTBiographyStyleList(
    @JsonFieldName("style")
    val styleList: ArrayList<GPTBiographyStyle> = ArrayList()
)
