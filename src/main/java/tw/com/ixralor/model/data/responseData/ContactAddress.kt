/*
 * Gson-mapped text and value pair; both default to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ContactAddress(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
