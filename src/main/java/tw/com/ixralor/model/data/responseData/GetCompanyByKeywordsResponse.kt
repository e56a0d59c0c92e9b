package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 取得搜尋的公司名稱的結果
 * @property data 陣列
 */
data class GetCompanyByKeywordsResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: ArrayList<GetCompanyByKeywordsResponseData> = arrayListOf()
)
