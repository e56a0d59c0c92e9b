/*
 * Holds the fields Gson reads from the response when a resume-update mission finishes: an activity
 * image, an activity URL and a popup style.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class FinishUpdateResumeMissionResponseData(
    @SerializedName("activity_image")
    val activityImage: String,
    @SerializedName("activity_url")
    val activityUrl: String,
    @SerializedName("activity_pop_style")
    val activityPopStyle: FinishMissionPopStyle
)
