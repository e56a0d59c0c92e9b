/*
 * Gson-mapped result entry with a title, text content and a list of RecommendSkillData, all
 * defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResultData(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("resume_data")
    val resume_data: ArrayList<RecommendSkillData> = arrayListOf(),
    @SerializedName("title")
    val title: String = ""
)
