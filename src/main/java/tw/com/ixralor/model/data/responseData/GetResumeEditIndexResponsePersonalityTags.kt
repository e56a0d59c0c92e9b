package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality and hashCode compare icon and text, which both default to empty strings.
 */
data class GetResumeEditIndexResponsePersonalityTags(
    @b_2("icon")
    val icon: String = "",
    @b_2("text")
    val text: String = ""
)
