package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each default call builds a new empty list, so instances never share one.
 */
data class GetHideCompanyListResponse(
    @b_2("data")
    val data: ArrayList<GetHideCompanyListData> = arrayListOf(),
    @b_2("is_login")
    val isLogin: Boolean = false
)
