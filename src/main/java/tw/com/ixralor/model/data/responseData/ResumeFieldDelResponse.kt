/*
 * Holds the Gson-read reply to a resume field delete: status strings plus an id, each defaulting
 * to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeFieldDelResponse(
    @SerializedName("result")
    var result: String = "",

    @SerializedName("noData")
    var noData: String = "",

    @SerializedName("msg")
    var msg: String = "",

    @SerializedName("id")
    var id: String = ""

)
