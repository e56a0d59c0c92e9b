package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, so every value must be supplied at construction.
 */
data class FinishUpdateResumeMissionResponseData(
    @b_2("activity_image")
    val activityImage: String,
    @b_2("activity_url")
    val activityUrl: String,
    @b_2("activity_pop_style")
    val activityPopStyle: FinishMissionPopStyle
)
