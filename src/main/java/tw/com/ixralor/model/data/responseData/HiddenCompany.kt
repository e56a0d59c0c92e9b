/*
 * Holds one labelled yes/no choice from "text" and "value"; value is var, so it can be changed
 * after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class HiddenCompany(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    var value: Boolean = false
)
