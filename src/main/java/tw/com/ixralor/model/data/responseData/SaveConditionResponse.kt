package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string when constructed without that argument.
 */
data class SaveConditionResponse(
    @b_2("result")
    var result: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("id")
    var id: String = "",
    @b_2("msg")
    var msg: String = "",
    @b_2("errmsg")
    var errmsg: String = ""
)
