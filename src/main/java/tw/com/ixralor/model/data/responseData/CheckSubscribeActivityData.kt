/*
 * Gson target for the text and image of a subscription activity: button title, job-list tip,
 * description, image and title. Each one is an empty string when its key is missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckSubscribeActivityData(
    @SerializedName("activity_button_title")
    val activityButtonTitle: String = "",
    @SerializedName("activity_job_list_tip")
    val activityJobListTip: String = "",
    @SerializedName("activity_description")
    val activityDescription: String = "",
    @SerializedName("activity_image")
    val activityImage: String = "",
    @SerializedName("activity_title")
    val activityTitle: String = ""
)
