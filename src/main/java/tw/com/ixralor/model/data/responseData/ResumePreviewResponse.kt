package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject as o_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * reData alone has no default, so it must always be passed in.
 */
data class ResumePreviewResponse(
    @b_2("result")
    var result: String = "",

    @b_2("noData")
    var noData: String = "",

    @b_2("msg")
    var message: String = "",

    @b_2("reData")
    var reData: o_2

)
