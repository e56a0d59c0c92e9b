package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 每月薪資選單
 */
data class MonthlySalary(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = "",
)
