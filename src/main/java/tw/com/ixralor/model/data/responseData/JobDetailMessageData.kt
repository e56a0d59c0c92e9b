package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Read-only fields, each defaulting to an empty string.
 */
data class JobDetailMessageData(
    @b_2("content") val content: String = "",
    @b_2("style") val style: String = "",
    @b_2("title") val title: String = ""
)
