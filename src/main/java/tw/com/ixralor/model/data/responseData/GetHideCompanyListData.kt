/*
 * One text and numeric value pair in the hide company list. Absent keys give an empty string and
 * zero.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetHideCompanyListData(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Int = 0
)
