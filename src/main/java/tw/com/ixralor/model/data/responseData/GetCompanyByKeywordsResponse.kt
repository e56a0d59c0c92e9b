package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得搜尋的公司名稱的結果
 * @property data 陣列
 */
data class GetCompanyByKeywordsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: ArrayList<GetCompanyByKeywordsResponseData> = arrayListOf()
)
