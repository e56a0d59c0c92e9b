package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so Education() yields two empty strings.
 */
data class Education(
    @b_2("text") val text: String = "",
    @b_2("value") val value: String = ""
)
