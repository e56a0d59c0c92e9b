/*
 * Gson-mapped response wrapper holding result and noData strings plus reData as an untyped
 * JsonObject, which has no default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class AddHideCompanyListResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: JsonObject,
)
