/*
 * Gson response for followed companies: a nullable login flag and message, a total defaulting to
 * 0, the folder list and the company list.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowingCompaniesResponse(
    @SerializedName("is_login")
    var isLogin: Boolean?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("folders")
    var folders: ArrayList<FollowingCompaniesFolder>,
    @SerializedName("data")
    var data: ArrayList<FollowingCompanyData>
)
