package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * isLogin defaults to true here, unlike CheckMobileData where it defaults to false.
 */
data class CheckSubscribeActivityResponse(
    @b_2("data")
    val data: CheckSubscribeActivityData = CheckSubscribeActivityData(),
    @b_2("is_login")
    val isLogin: Boolean = true
)
