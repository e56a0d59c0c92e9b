/*
 * Gson reply to a resume-contact save mapping result, noData and msg, all empty unless the JSON
 * sets them.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveResumeContactResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var msg: String = ""
)
