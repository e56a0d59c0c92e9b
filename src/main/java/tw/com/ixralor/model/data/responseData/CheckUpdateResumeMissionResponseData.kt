/*
 * Carries the tip text, link and display style for a resume-update mission. Gson reads it from the
 * "data" object of CheckUpdateResumeMissionResponse.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckUpdateResumeMissionResponseData(
    @SerializedName("activity_tip_text")
    val activityTipText: String,
    @SerializedName("activity_tip_url")
    val activityTipUrl: String,
    @SerializedName("activity_tip_style")
    val activityTipStyle: ActivityTipStyle
)
