/*
 * A text/value pair read by Gson; both fields default to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("value")
    val value: String = ""
)
