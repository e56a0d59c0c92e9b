/*
 * Gson model for one floating ad entry; every field has a default, so missing keys leave "", 0 or
 * false.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FloatADContent(
    @SerializedName("title")
    var title: String = "", // 廣告名稱
    @SerializedName("ad_url")
    var adUrl: String = "",
    @SerializedName("ad_image_url")
    var adImageUrl: String = "", // 廣告圖片 url
    @SerializedName("fees_id")
    var feesId: Int = 0,
    @SerializedName("target")
    var target: Int = 0,
    @SerializedName("side")
    var side: String = "",
    @SerializedName("side_type")
    var sideType: String = "",
    @SerializedName("is_shown")
    var isShown: Boolean = false,
    @SerializedName("activity_title")
    var activityTitle: String = "",
    @SerializedName("need_login")
    var needLogin: Boolean = false
)
