package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//首頁接口資料模型的data部分
data class GetIndexResponseData(

    @SerializedName("keywords")
    val keywords: ArrayList<String>,

    @SerializedName("famous_companies")
    val famousCompanies: ArrayList<GetIndexResponseFamousCompany>,

    @SerializedName("banners")
    val banners: ArrayList<GetIndexBannerAdResponseData>,

    @SerializedName("chosen_categories")
    val chosenCategories: ArrayList<GetIndexResponseChosenCategory>

)
