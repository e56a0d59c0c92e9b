/*
 * Gson target for a guide mission's style, text, column and target page; only targetPage has no
 * default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseGuideMissions(
    @SerializedName("style")
    val style: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("target_page")
    val targetPage: MissionTargetPage,
    @SerializedName("column")
    val column: String = ""
)
