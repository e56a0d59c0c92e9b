/*
 * Holds one value and text pair that Gson reads from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The defaults give a no-argument constructor, so missing keys stay empty strings.
 */
data class FirstProfileConditionData (
    @SerializedName("value")
    val value: String = "",
    @SerializedName("text")
    val text: String = "",
)
