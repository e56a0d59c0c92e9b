/*
 * Holds the resume profile reply, with Gson mapping the JSON keys "result", "noData", "resume_id"
 * and "msg" onto these properties.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeProfileResponse(

    @SerializedName("result")
    val result: String = "",

    @SerializedName("noData")
    val noData: String = "",

    @SerializedName("resume_id")
    val resumeID: String = "",

    @SerializedName("msg")
    val message: String = ""
)
