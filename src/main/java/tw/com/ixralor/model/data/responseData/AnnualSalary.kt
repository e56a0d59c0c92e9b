package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Here value is a String, not a Boolean as in AllowDispatch.
 */
data class AnnualSalary(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = ""
)
