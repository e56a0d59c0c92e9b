package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * isLogin has no default and must be given; data defaults to null, not an empty list.
 */
data class GetRecommendJobsResponse(
    @b_2("is_login")
    val isLogin: Boolean,
    @b_2("data")
    val data: ArrayList<GetRecommendJobsResponseData>? = null
)
