package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 每月薪資選單
 */
data class MonthlySalary(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = "",
)
