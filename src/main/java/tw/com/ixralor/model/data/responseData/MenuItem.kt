/*
 * Gson model for one menu option, a text/value pair where missing keys stay empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class MenuItem(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = "",
)
