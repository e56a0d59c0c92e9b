package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * month and day are kept as strings; list has no default value.
 */
data class GetMatchNotificationsResponseData(
    @b_2("month") val month: String,
    @b_2("day") val day: String,
    @b_2("list") val list: ArrayList<GetMatchNotificationsResponseListData>,
)
