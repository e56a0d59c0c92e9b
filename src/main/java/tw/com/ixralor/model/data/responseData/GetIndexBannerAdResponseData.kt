package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

//banner 廣告資料模型
data class GetIndexBannerAdResponseData(

    @b_2("title")
    val title: String,

    @b_2("adUrl")
    val adUrl: String,

    @b_2("adImageURL")
    val adImageURL: String,

    @b_2("a_id")
    val aId: Int,

    @b_2("target")
    val target: AdOpenMode,

    @b_2("side")
    val side: String,

    @b_2("side_type")
    val sideType: SideType
)
