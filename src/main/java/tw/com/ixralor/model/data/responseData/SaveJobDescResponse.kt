package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same three keys as SaveResumeContactResponse, with no id or errmsg.
 */
data class SaveJobDescResponse(
    @b_2("result")
    var result: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("msg")
    var msg: String = ""
)
