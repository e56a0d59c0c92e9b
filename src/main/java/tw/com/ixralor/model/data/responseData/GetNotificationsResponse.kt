package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults give a logged-out, empty result: total 0 and no items.
 */
data class GetNotificationsResponse(
    @b_2("is_login")
    val isLogin: Boolean = false, //使用者ID是否登入

    @b_2("total")
    val total: Int = 0,

    @b_2("data")
    val data: ArrayList<GetNotificationsResponseData> = arrayListOf()
)
