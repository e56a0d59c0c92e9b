/*
 * Holds the Gson-parsed notification list reply: a login flag, a total count and the entries, each
 * defaulted when its JSON key is missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetNotificationsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false, //使用者ID是否登入

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("data")
    val data: ArrayList<GetNotificationsResponseData> = arrayListOf()
)
