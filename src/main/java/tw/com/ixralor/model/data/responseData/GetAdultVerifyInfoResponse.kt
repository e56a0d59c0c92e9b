/*
 * Envelope for the adult verification reply; data stays null when the JSON omits it.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAdultVerifyInfoResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    val data: GetAdultVerifyInfoResponseData? = null
)
