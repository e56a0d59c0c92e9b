/*
 * Maps the match-notification reply: is_login, have_setting, a total, and data grouped into
 * GetMatchNotificationsResponseData entries, with no defaults on any field.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetMatchNotificationsResponse(
    @SerializedName("is_login") val isLogin: Boolean,
    @SerializedName("have_setting") val haveSetting: Boolean,
    @SerializedName("total") val total: Int,
    @SerializedName("data") val data: ArrayList<GetMatchNotificationsResponseData>,
)
