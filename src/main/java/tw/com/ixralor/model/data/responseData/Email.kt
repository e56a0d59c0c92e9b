/*
 * Gson-mapped text/value pair for email; both fields default to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
