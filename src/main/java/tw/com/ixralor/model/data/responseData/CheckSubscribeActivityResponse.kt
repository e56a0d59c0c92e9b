/*
 * Pairs the activity data with a login flag. Unlike CheckMobileData, isLogin defaults to true
 * here.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckSubscribeActivityResponse(
    @SerializedName("data")
    val data: CheckSubscribeActivityData = CheckSubscribeActivityData(),
    @SerializedName("is_login")
    val isLogin: Boolean = true
)
