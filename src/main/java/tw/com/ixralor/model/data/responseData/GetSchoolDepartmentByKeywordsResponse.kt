/*
 * Holds the keyword-search reply that lists matching school departments as text-value entries. A
 * missing is_login reads as false, and a missing data key gives an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetSchoolDepartmentByKeywordsResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("data") val data: ArrayList<TextValueData> = arrayListOf(),
)
