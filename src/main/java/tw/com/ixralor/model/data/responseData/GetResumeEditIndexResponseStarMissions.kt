/*
 * Gson target for a star mission: its text and the MissionTargetPage it points to, which has no
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStarMissions(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("target_page")
    val targetPage: MissionTargetPage
)
