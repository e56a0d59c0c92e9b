package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Parameter order differs from SaveConditionResponse, so pass arguments by name rather than
 * position.
 */
data class SavePhoneResponse(
    @b_2("errmsg")
    var errmsg: String = "",
    @b_2("id")
    var id: String = "",
    @b_2("msg")
    var msg: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("result")
    var result: String = ""
)
