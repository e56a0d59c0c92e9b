package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * JSON key is style; the list defaults empty rather than null.
 */
data class GPTBiographyStyleList(
    @JsonFieldName("style")
    val styleList: ArrayList<GPTBiographyStyle> = ArrayList()
)
