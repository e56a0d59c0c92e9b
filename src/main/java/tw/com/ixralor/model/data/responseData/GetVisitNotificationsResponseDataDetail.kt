/*
 * Describes a single company visit entry read from the JSON list. Both isRead and titleType are
 * mutable; titleType has no SerializedName key and defaults to TODAY.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetVisitNotificationsResponseDataDetail(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("visit_time")
    val visitTime: String,
    @SerializedName("is_read")
    var isRead: Boolean,
    var titleType: VisitNotificationsTitleType = VisitNotificationsTitleType.TODAY
)
