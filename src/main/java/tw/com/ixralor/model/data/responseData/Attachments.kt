package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Name and url both default to empty text, never null.
 */
data class Attachments(
    @b_2("name")
    val name: String = "",
    @b_2("url")
    val url: String = ""
)
