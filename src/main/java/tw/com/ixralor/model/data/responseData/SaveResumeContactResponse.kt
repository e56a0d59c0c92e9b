package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only result, noData and msg. Each defaults to an empty string.
 */
data class SaveResumeContactResponse(
    @b_2("result")
    var result: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("msg")
    var msg: String = ""
)
