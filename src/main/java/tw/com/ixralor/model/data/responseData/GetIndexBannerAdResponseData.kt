package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//banner 廣告資料模型
data class GetIndexBannerAdResponseData(

    @SerializedName("title")
    val title: String,

    @SerializedName("adUrl")
    val adUrl: String,

    @SerializedName("adImageURL")
    val adImageURL: String,

    @SerializedName("a_id")
    val aId: Int,

    @SerializedName("target")
    val target: AdOpenMode,

    @SerializedName("side")
    val side: String,

    @SerializedName("side_type")
    val sideType: SideType
)
