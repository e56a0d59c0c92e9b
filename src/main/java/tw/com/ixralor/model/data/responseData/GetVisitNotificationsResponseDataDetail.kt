package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * titleType has no JSON field name and defaults to TODAY. isRead is a var, so it can change in
 * place.
 */
data class GetVisitNotificationsResponseDataDetail(
    @JsonFieldName("company_id")
    val companyId: Int,
    @JsonFieldName("company_name")
    val companyName: String,
    @JsonFieldName("sub_title")
    val subTitle: String,
    @JsonFieldName("visit_time")
    val visitTime: String,
    @JsonFieldName("is_read")
    var isRead: Boolean,
    var titleType: VisitNotificationsTitleType = VisitNotificationsTitleType.TODAY
)
