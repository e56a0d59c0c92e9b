/*
 * Holds one entry of the profile links list: a type section and a url section, both mutable and
 * empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoLink(
    @SerializedName("type")
    var type: ProfileInfoLinkType = ProfileInfoLinkType(),
    @SerializedName("url")
    var url: ProfileInfoLinkUrl = ProfileInfoLinkUrl()
)
