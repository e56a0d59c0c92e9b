/*
 * Gson-mapped text and value strings plus an is_verified flag, which defaults to false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoMobile(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("value")
    val value: String = "",

    @SerializedName("is_verified")
    val isVerified: Boolean = false
)
