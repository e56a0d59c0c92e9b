/*
 * Gson-mapped text/value pair; both fields default to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
