package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With the defaults, an email is empty and unverified.
 */
data class ProfileInfoEmail(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = "",
    @b_2("is_verified")
    val isVerified: Boolean = false
)
