/*
 * Gson model holding a text and value pair read from those JSON keys, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class IsHiddenSalary(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
