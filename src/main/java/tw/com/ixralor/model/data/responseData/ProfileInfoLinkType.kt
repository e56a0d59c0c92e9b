/*
 * Holds a link's type as a text and value string pair, both mutable and empty when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoLinkType(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
)
