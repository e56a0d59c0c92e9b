package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unset fields default to an empty text and a value of zero.
 */
data class GetHideCompanyListData(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: Int = 0
)
