/*
 * Holds the profile email section: text and value strings plus an isVerified flag, empty and false
 * when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoEmail(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("is_verified")
    val isVerified: Boolean = false
)
