package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unless given, the strings are empty and isVerified is false.
 */
data class ProfileInfoMobile(
    @b_2("text")
    val text: String = "",

    @b_2("value")
    val value: String = "",

    @b_2("is_verified")
    val isVerified: Boolean = false
)
