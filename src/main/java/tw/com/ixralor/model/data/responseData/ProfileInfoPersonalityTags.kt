package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both strings default to empty, allowing a no-argument constructor.
 */
data class ProfileInfoPersonalityTags(
    @b_2("text")
    val text: String = "",

    @b_2("value")
    val value: String = ""
)
