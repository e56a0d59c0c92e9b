/*
 * Carries the hide company list with the login flag. A missing data key leaves an empty, mutable
 * ArrayList.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetHideCompanyListResponse(
    @SerializedName("data")
    val data: ArrayList<GetHideCompanyListData> = arrayListOf(),
    @SerializedName("is_login")
    val isLogin: Boolean = false
)
