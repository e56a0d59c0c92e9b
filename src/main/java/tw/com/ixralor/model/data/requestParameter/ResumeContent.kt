/*
 * Gson-mapped payload holding a title, an edit_api string and a list of ResumeData entries, all
 * defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResumeContent(
    @SerializedName("edit_api")
    val editApi: String = "",
    @SerializedName("resume_data")
    val resumeData: ArrayList<ResumeData> = arrayListOf(),
    @SerializedName("title")
    val title: String = ""
)
