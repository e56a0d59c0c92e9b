/*
 * Gson response model of ten string fields; all have defaults, so Kotlin emits a no-arg
 * constructor and keys absent from the JSON stay empty strings.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirstProfileConditionDatas(
    @SerializedName("ab")
    var ab: String = "",
    @SerializedName("ai")
    var ai: String = "",
    @SerializedName("ak")
    var ak: String = "",
    @SerializedName("ak_min")
    var akMin: String = "",
    @SerializedName("ba")
    var ba: String = "",
    @SerializedName("bb")
    var bb: String = "",
    @SerializedName("bc")
    var bc: String = "",
    @SerializedName("bc_area")
    var bcArea: String = "",
    @SerializedName("bc_lat")
    var bcLat: String = "",
    @SerializedName("bc_lng")
    var bcLng: String = ""
)
