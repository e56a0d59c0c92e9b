/*
 * Gson reply to a job-description save, mapping only result, noData and msg, each empty by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveJobDescResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var msg: String = ""
)
