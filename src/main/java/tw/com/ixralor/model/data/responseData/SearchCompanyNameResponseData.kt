package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 公司搜尋
 *
 * @property text 公司名
 * @property value 公司名
 */
data class SearchCompanyNameResponseData(
    @b_2("text")
    val text: String,
    @b_2("value")
    val value: String,
)
