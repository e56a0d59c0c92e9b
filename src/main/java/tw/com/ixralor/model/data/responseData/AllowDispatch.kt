/*
 * Gson maps a "text" label and a boolean "value"; absent keys stay empty and false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AllowDispatch(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Boolean = false
)
