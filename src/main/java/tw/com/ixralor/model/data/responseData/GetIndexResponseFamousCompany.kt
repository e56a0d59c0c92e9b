package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

//首頁接口資料模型的 famous_companies部分
data class GetIndexResponseFamousCompany(

    @b_2("id")
    val id: String,

    @b_2("company_name")
    val companyName: String,

    @b_2("logo_url")
    val logoUrl: String,

    @b_2("require_number")
    val requireNumber: String

)
