/*
 * Holds the activity fields nested under data in CheckIndexActivityResponse, each read from its
 * JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave empty strings and isActivity false.
 */
data class CheckIndexActivityData(
    @SerializedName("activity_image")
    val activityImage: String = "",
    @SerializedName("activity_pop_style")
    val activityPopStyle: String = "",
    @SerializedName("activity_url")
    val activityUrl: String = "",
    @SerializedName("is_activity")
    val isActivity: Boolean = false
)
