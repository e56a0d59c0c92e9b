/*
 * Models an activity banner response parsed by Gson, where two fields take explicit JSON keys and
 * `show` and `loginKey` match by field name.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckActivityJobBannerData(
    @SerializedName(value = "activity_image")
    var imageUrl: String = "",
    @SerializedName(value = "activity_pop_style")
    var activityPopStyle: String = "",
    var show: Boolean = false,
    var loginKey: String = ""
)
