/*
 * Gson model of a resume-creation reply, with reData left as an untyped JsonObject.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreateResumeResponseOld(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("reData")
    var reData: JsonObject,
    var ResumeID: String = ""
)
