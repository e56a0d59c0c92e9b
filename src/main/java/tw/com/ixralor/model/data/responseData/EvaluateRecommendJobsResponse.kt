package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other types here, neither flag has a default, so both must be given.
 */
data class EvaluateRecommendJobsResponse(
    @b_2("is_login") val isLogin: Boolean,
    @b_2("success") val success: Boolean
)
