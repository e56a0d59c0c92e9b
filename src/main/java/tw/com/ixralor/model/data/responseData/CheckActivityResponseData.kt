package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 活動檢查回傳的伺服器資料
 */
data class CheckActivityResponseData(
    @SerializedName("activity_image")
    val activityImage: String,
    @SerializedName("activity_url")
    val activityUrl: String,
    @SerializedName("activity_pop_style")
    val activityPopStyle: ActivityPopStyle,
)
