/*
 * Resume profile info response; every property has a default, so Kotlin adds a no-argument
 * constructor and a key missing from the JSON keeps its default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeProfileInfoResponse(
    @SerializedName(value = "data") val data: ProfileInfoData = ProfileInfoData(),
    @SerializedName(value = "is_login") val isLogin: Boolean = false,
    @SerializedName(value = "message") val message: String = "",
    @SerializedName(value = "status_code") val statusCode: String = "",
)
