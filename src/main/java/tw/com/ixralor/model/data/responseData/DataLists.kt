package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, so a no-argument constructor exists.
 */
data class DataLists(
    @b_2("value")
    var value: String = "",
    @b_2("text")
    var text: String = "",
) {
}
