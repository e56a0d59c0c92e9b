package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text and value both default to empty strings when omitted.
 */
data class ResumePastWorkJobType(
    @b_2(value = "text") val text: String = "",
    @b_2(value = "value") val value: String = ""
)
