/*
 * Reply with login and success flags; neither has a default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class EvaluateRecommendJobsResponse(
    @SerializedName("is_login") val isLogin: Boolean,
    @SerializedName("success") val success: Boolean
)
