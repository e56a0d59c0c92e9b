package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * None of the four fields has a default, so each must be supplied.
 */
data class GetMatchNotificationsResponse(
    @b_2("is_login") val isLogin: Boolean,
    @b_2("have_setting") val haveSetting: Boolean,
    @b_2("total") val total: Int,
    @b_2("data") val data: ArrayList<GetMatchNotificationsResponseData>,
)
