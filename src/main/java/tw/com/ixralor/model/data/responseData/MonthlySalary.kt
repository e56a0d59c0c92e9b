package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * 每月薪資選單
 */
data class MonthlySalary(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = "",
)
