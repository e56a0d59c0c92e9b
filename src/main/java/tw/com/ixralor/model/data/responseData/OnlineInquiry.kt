package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * @param total: 總數
 * @param data: 列表數據
 * @param isGuide: 不參與序列化
 */
data class OnlineInquiry(
    @SerializedName("filter_types") var filterList: ArrayList<FilterItem> = ArrayList(),
    @SerializedName("is_login") var isLogin:Boolean = false,
    @SerializedName("total") var total:Int = 0,
    @SerializedName("data") var data:ArrayList<OnlineInquiryItem> = ArrayList(),
    @SerializedName("message") var msg: String = "",
    var isGuide:Boolean = false) {
}
