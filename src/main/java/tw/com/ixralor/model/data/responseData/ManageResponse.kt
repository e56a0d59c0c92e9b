/*
 * Pairs a JSON text field with a Boolean value that stays false when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ManageResponse(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Boolean = false,
)
