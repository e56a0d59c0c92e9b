/*
 * Models the JSON reply to a resume field delete: four string properties, each defaulting to
 * empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteResumeFieldDelResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("id")
    var id: String = ""
)
