package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike text, targetPage has no default and must always be passed in.
 */
data class GetResumeEditIndexResponseStarMissions(
    @b_2("text")
    val text: String = "",
    @b_2("target_page")
    val targetPage: MissionTargetPage
)
