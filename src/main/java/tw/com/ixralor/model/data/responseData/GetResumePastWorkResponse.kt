/*
 * Holds past-work resume data plus a login flag, message and text status code, parsed from one
 * JSON response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumePastWorkResponse(
    @SerializedName("data")
    val data: ResumePastWorkData = ResumePastWorkData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
