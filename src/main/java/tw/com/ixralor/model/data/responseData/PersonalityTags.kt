/*
 * Holds one personality tag with icon, display text and value; missing keys stay empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PersonalityTags(
    @SerializedName("icon")
    val icon: String="",
    @SerializedName("text")
    val text: String="",
    @SerializedName("value")
    val value: String=""
)
