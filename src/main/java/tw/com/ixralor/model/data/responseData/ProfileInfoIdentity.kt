/*
 * Holds the profile identity section as a text and value string pair, each empty when its key is
 * absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoIdentity(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
