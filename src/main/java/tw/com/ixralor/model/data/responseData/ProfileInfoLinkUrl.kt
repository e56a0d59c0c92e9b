package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With every property defaulted, Kotlin also generates a no-argument constructor.
 */
data class ProfileInfoLinkUrl(
    @b_2("text")
    var text: String = "",

    @b_2("value")
    var value: String = ""
)
