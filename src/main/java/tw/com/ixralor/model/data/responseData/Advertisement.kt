/*
 * Holds one advertisement parsed by Gson. Every property has a default, so Kotlin provides a
 * no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Advertisement(
    @SerializedName("title")      var title:         String = "",
    @SerializedName("ad_url")     var url:           String = "",
    @SerializedName("ad_image_url")   var imageUrl:      String = "",
    @SerializedName("fees_id")     var aId:           Int = 0,
    @SerializedName("target")  var target : Int =0,
    @SerializedName("side")  var side : String ="",
    @SerializedName("side_type")  var sideType: String ="1",
    @SerializedName("is_shown") var isShown :Boolean =true,
    @SerializedName("activity_title")  var activityTitle: String ="1",
    @SerializedName("need_login") var needLogin :Boolean =true
)
