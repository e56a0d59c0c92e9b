/*
 * Resume tip linking its text and button text to a target id, plus a style string, all empty by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeTipData(
    @SerializedName(value = "target_id") val targetId: String = "",
    @SerializedName(value = "text") val text: String = "",
    @SerializedName(value = "button_text") val buttonText: String = "",
    @SerializedName(value = "style") val style: String = "",
)
