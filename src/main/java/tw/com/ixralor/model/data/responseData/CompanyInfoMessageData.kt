package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class CompanyInfoMessageData(
    @b_2("content")
    val content: String = "",
    @b_2("style")
    val style: String = "",
    @b_2("title")
    val title: String = ""
)
