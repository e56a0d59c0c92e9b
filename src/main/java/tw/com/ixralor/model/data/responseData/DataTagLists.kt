/*
 * Value/text pair plus an icon, each mapped from its same-named JSON key and empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DataTagLists(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("text")
    var text: String = "",
) {
}
