package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//首頁接口資料模型的 famous_companies部分
data class GetIndexResponseFamousCompany(

    @SerializedName("id")
    val id: String,

    @SerializedName("company_name")
    val companyName: String,

    @SerializedName("logo_url")
    val logoUrl: String,

    @SerializedName("require_number")
    val requireNumber: String

)
