package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FirstProfileConditionDatas(
    @b_2("ab")
    var ab: String = "",
    @b_2("ai")
    var ai: String = "",
    @b_2("ak")
    var ak: String = "",
    @b_2("ak_min")
    var akMin: String = "",
    @b_2("ba")
    var ba: String = "",
    @b_2("bb")
    var bb: String = "",
    @b_2("bc")
    var bc: String = "",
    @b_2("bc_area")
    var bcArea: String = "",
    @b_2("bc_lat")
    var bcLat: String = "",
    @b_2("bc_lng")
    var bcLng: String = ""
)
