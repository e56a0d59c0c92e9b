package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

//首頁接口資料模型的data部分
data class GetIndexResponseData(

    @b_2("keywords")
    val keywords: ArrayList<String>,

    @b_2("famous_companies")
    val famousCompanies: ArrayList<GetIndexResponseFamousCompany>,

    @b_2("banners")
    val banners: ArrayList<GetIndexBannerAdResponseData>,

    @b_2("chosen_categories")
    val chosenCategories: ArrayList<GetIndexResponseChosenCategory>

)
