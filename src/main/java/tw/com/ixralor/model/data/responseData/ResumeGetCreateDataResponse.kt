/*
 * Gson response wrapper pairing a GetCreateData payload with login state, a message and a status
 * code kept as text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeGetCreateDataResponse(
    @SerializedName("data")
    val `data`: GetCreateData = GetCreateData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
