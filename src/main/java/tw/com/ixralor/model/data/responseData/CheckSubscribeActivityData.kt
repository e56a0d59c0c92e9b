package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to empty strings, so a no-argument instance is valid.
 */
data class CheckSubscribeActivityData(
    @b_2("activity_button_title")
    val activityButtonTitle: String = "",
    @b_2("activity_job_list_tip")
    val activityJobListTip: String = "",
    @b_2("activity_description")
    val activityDescription: String = "",
    @b_2("activity_image")
    val activityImage: String = "",
    @b_2("activity_title")
    val activityTitle: String = ""
)
