package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * feesId and target default to 0, and isShown and needLogin default to false, so unset flags read
 * as off.
 */
@Keep
data class FloatADContent(
    @b_2("title")
    var title: String = "", // 廣告名稱
    @b_2("ad_url")
    var adUrl: String = "",
    @b_2("ad_image_url")
    var adImageUrl: String = "", // 廣告圖片 url
    @b_2("fees_id")
    var feesId: Int = 0,
    @b_2("target")
    var target: Int = 0,
    @b_2("side")
    var side: String = "",
    @b_2("side_type")
    var sideType: String = "",
    @b_2("is_shown")
    var isShown: Boolean = false,
    @b_2("activity_title")
    var activityTitle: String = "",
    @b_2("need_login")
    var needLogin: Boolean = false
)
