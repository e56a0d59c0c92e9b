package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, including targetId and style, defaults to an empty string.
 */
data class ResumeTipData(
    @b_2(value = "target_id") val targetId: String = "",
    @b_2(value = "text") val text: String = "",
    @b_2(value = "button_text") val buttonText: String = "",
    @b_2(value = "style") val style: String = "",
)
