package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ResumeContent(
    @b_2("edit_api")
    val editApi: String = "",
    @b_2("resume_data")
    val resumeData: ArrayList<ResumeData> = arrayListOf(),
    @b_2("title")
    val title: String = ""
)
