package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are var, and equality compares their current values.
 */
data class ProfileInfoLink(
    @b_2("type")
    var type: ProfileInfoLinkType = ProfileInfoLinkType(),
    @b_2("url")
    var url: ProfileInfoLinkUrl = ProfileInfoLinkUrl()
)
