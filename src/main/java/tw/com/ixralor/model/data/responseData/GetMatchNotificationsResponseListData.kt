package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/** 匹配動態 */
data class GetMatchNotificationsResponseListData(
    @b_2("match_id")
    val matchId: Int,

    @b_2("match_result_id")
    val matchResultId: Int,

    @b_2("match_title")
    val matchTitle: String,

    @b_2("match_condition")
    val matchCondition: String,

    @b_2("match_date")
    val matchDate: String,

    @b_2("is_read")
    var isRead: Boolean,

    var month: String = "",
    var day: String = ""
)
