package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject as o_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only reData lacks a default, so every direct construction must supply it.
 */
data class CreateResumeResponseOld(
    @b_2("result")
    var result: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("msg")
    var msg: String = "",
    @b_2("reData")
    var reData: o_2,
    var ResumeID: String = ""
)
