/*
 * Gson maps a "text" label and a string "value", both defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AnnualSalary(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
