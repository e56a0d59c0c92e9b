package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 公司搜尋
 *
 * @property text 公司名
 * @property value 公司名
 */
data class SearchCompanyNameResponseData(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String,
)
