package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Absent keys leave isActivity false and the image, style and URL empty.
 */
data class CheckIndexActivityData(
    @JsonFieldName("activity_image")
    val activityImage: String = "",
    @JsonFieldName("activity_pop_style")
    val activityPopStyle: String = "",
    @JsonFieldName("activity_url")
    val activityUrl: String = "",
    @JsonFieldName("is_activity")
    val isActivity: Boolean = false
)
