package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields default to empty strings, allowing no-argument construction.
 */
data class DataTagLists(
    @b_2("icon")
    var icon: String = "",
    @b_2("value")
    var value: String = "",
    @b_2("text")
    var text: String = "",
) {
}
