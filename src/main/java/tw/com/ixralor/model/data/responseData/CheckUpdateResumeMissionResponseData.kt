package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, and activityTipStyle cannot be null.
 */
data class CheckUpdateResumeMissionResponseData(
    @b_2("activity_tip_text")
    val activityTipText: String,
    @b_2("activity_tip_url")
    val activityTipUrl: String,
    @b_2("activity_tip_style")
    val activityTipStyle: ActivityTipStyle
)
