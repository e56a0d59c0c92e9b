package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * targetPage has no default, so every instance needs a MissionTargetPage supplied.
 */
data class GetResumeEditIndexResponseGuideMissions(
    @b_2("style")
    val style: String = "",
    @b_2("text")
    val text: String = "",
    @b_2("target_page")
    val targetPage: MissionTargetPage,
    @b_2("column")
    val column: String = ""
)
