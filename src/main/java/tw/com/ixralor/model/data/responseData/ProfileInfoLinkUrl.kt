/*
 * Gson-mapped pair of text and value strings, both mutable and empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoLinkUrl(
    @SerializedName("text")
    var text: String = "",

    @SerializedName("value")
    var value: String = ""
)
