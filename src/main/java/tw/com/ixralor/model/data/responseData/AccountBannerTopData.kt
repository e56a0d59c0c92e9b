/*
 * Gson reads the two activity tip fields from snake_case keys, while haveData, loginKey and
 * resumeID use their own field names as keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AccountBannerTopData(
    @SerializedName("activity_tip_text") var activityTipText: String = "",
    @SerializedName("activity_tip_style") var activityTipStyle: String = "",
    var haveData: Boolean = false,
    var loginKey: String = "",
    var resumeID: String = ""
)
