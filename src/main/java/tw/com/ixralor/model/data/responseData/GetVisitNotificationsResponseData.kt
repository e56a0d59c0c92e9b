package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds list entries under a single titleType. Neither field has a default.
 */
data class GetVisitNotificationsResponseData(
    @JsonFieldName("title_type")
    val titleType: VisitNotificationsTitleType,
    @JsonFieldName("list")
    val list: ArrayList<GetVisitNotificationsResponseDataDetail>
)
