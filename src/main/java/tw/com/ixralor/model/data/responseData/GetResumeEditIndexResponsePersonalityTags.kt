/*
 * Gson target for a personality tag, holding an icon string and a text string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponsePersonalityTags(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("text")
    val text: String = ""
)
