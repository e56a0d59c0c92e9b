/*
 * Holds a display text and its value, both defaulting to empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeHopeJobWorkStartType(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
