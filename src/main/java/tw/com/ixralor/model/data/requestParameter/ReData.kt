/*
 * Gson-mapped block holding resume content entries alongside add and save API strings.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * All fields default to empty, so ReData() needs no arguments.
 */
data class ReData(
    @SerializedName("add_api")
    val add_api: String = "",
    @SerializedName("resume_content")
    val resumeContent: ArrayList<ResumeContent> = arrayListOf(),
    @SerializedName("save_api")
    val save_api: String = ""
)
