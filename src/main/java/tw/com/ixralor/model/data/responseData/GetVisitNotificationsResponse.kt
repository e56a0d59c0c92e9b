/*
 * Top-level reply for visit notifications, carrying the login flag, a total count and the
 * notification sections as a list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetVisitNotificationsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("total")
    val total: Int,
    @SerializedName("data")
    val data: ArrayList<GetVisitNotificationsResponseData>
)
