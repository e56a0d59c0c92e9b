/*
 * Groups one day's notifications: month and day arrive as strings, with that day's entries held in
 * list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetMatchNotificationsResponseData(
    @SerializedName("month") val month: String,
    @SerializedName("day") val day: String,
    @SerializedName("list") val list: ArrayList<GetMatchNotificationsResponseListData>,
)
