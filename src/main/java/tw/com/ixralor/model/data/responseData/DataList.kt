/*
 * A text and integer value pair read by Gson, plus an unmapped isSelected flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DataList(
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: Int,
    var isSelected: Boolean = false
)
