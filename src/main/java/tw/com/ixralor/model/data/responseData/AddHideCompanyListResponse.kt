package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject as o_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * reData has no default, so every construction must pass it, unlike the string fields.
 */
data class AddHideCompanyListResponse(
    @b_2("result")
    var result: String = "",
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: o_2,
)
