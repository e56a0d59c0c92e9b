package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * No field has a default, so isLogin, total and data must all be supplied.
 */
data class GetVisitNotificationsResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean,
    @JsonFieldName("total")
    val total: Int,
    @JsonFieldName("data")
    val data: ArrayList<GetVisitNotificationsResponseData>
)
