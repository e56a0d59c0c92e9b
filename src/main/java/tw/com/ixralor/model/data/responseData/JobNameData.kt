package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * 工作名稱
 */
data class JobNameData(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
