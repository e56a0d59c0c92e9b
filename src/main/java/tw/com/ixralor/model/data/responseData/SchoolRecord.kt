package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field defaults to an empty string when left out of the constructor.
 */
data class SchoolRecord(
    @b_2("title")
    val title: String = "",
    @b_2("school")
    val school: String = "",
    @b_2("during")
    val during: String = "",
    @b_2("content")
    val content: String = ""
)
