package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same text/value shape as ResumePastWorkJobType, with empty-string defaults.
 */
data class ResumePastWorkJobYears(
    @b_2(value = "text") val text: String = "",
    @b_2(value = "value") val value: String = ""
)
