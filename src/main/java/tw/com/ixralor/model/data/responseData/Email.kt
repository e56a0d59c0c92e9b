package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same text/value shape as Education, and both also default to empty strings.
 */
data class Email(
    @b_2("text") val text: String = "",
    @b_2("value") val value: String = ""
)
