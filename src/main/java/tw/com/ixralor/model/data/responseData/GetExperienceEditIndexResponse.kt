/*
 * Pairs the login flag with the experience edit index payload. Missing keys fall back to false and
 * an empty data object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetExperienceEditIndexResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetExperienceEditIndexResponseData = GetExperienceEditIndexResponseData()
)
