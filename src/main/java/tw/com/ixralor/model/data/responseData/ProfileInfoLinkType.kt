package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Changing text or value also changes equals and hashCode results.
 */
data class ProfileInfoLinkType(
    @b_2("text")
    var text: String = "",
    @b_2("value")
    var value: String = ""
)
