/*
 * Holds one notification section, whose VisitNotificationsTitleType heading groups the company
 * visit entries listed beneath it.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetVisitNotificationsResponseData(
    @SerializedName("title_type")
    val titleType: VisitNotificationsTitleType,
    @SerializedName("list")
    val list: ArrayList<GetVisitNotificationsResponseDataDetail>
)
