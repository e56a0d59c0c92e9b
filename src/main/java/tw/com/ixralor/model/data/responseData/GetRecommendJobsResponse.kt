/*
 * Wraps recommended jobs from JSON; isLogin has no default, and data stays null when the key is
 * absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetRecommendJobsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("data")
    val data: ArrayList<GetRecommendJobsResponseData>? = null
)
