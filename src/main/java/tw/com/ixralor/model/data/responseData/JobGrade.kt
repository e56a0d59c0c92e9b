package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, so the no-argument constructor works.
 */
data class JobGrade(
    @b_2("text") val text: String = "",
    @b_2("value") val value: String = ""
)
