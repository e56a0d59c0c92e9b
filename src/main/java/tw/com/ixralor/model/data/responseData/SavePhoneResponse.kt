/*
 * Gson-mapped reply to a phone save that returns an id and error text; absent JSON keys keep the
 * empty-string defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SavePhoneResponse(
    @SerializedName("errmsg")
    var errmsg: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("result")
    var result: String = ""
)
