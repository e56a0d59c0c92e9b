package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Advertisement(
    @b_2("title")      var title:         String = "",
    @b_2("ad_url")     var url:           String = "",
    @b_2("ad_image_url")   var imageUrl:      String = "",
    @b_2("fees_id")     var aId:           Int = 0,
    @b_2("target")  var target : Int =0,
    @b_2("side")  var side : String ="",
    @b_2("side_type")  var sideType: String ="1",
    @b_2("is_shown") var isShown :Boolean =true,
    @b_2("activity_title")  var activityTitle: String ="1",
    @b_2("need_login") var needLogin :Boolean =true
)
