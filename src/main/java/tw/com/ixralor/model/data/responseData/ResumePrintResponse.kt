/*
 * Holds a parsed resume-print reply whose "reData" payload stays an untyped Gson JsonObject, while
 * the JSON key "msg" fills the property message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ResumePrintResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var message: String = "",
    @SerializedName("reData")
    var reData: JsonObject
)
