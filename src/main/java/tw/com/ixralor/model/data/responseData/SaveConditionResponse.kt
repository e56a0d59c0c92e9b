/*
 * Gson-mapped reply to a condition save that also carries a returned id and error text; absent
 * JSON keys keep the empty-string defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveConditionResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("errmsg")
    var errmsg: String = ""
)
