package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, so a no-argument instance has blank text and value.
 */
data class ResumeHopeJobWorkStartType(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = ""
)
