package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/** 匹配動態 */
data class GetMatchNotificationsResponseListData(
    @SerializedName("match_id")
    val matchId: Int,

    @SerializedName("match_result_id")
    val matchResultId: Int,

    @SerializedName("match_title")
    val matchTitle: String,

    @SerializedName("match_condition")
    val matchCondition: String,

    @SerializedName("match_date")
    val matchDate: String,

    @SerializedName("is_read")
    var isRead: Boolean,

    var month: String = "",
    var day: String = ""
)
