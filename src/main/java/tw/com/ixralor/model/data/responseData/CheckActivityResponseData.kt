package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 活動檢查回傳的伺服器資料
 */
data class CheckActivityResponseData(
    @JsonFieldName("activity_image")
    val activityImage: String,
    @JsonFieldName("activity_url")
    val activityUrl: String,
    @JsonFieldName("activity_pop_style")
    val activityPopStyle: ActivityPopStyle,
)
