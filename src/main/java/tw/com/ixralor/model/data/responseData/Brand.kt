package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * LogoUrl and website are plain strings, empty when absent, and not validated here.
 */
data class Brand(
    @b_2("logo_url")
    val logoUrl: String = "",
    @b_2("name")
    val name: String = "",
    @b_2("website")
    val website: String = ""
)
