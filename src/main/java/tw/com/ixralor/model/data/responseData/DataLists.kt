/*
 * Holds one value/text pair read from JSON; both default to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DataLists(
    @SerializedName("value")
    var value: String = "",
    @SerializedName("text")
    var text: String = "",
) {
}
