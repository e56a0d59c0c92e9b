package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 取得邀請履歷紀錄
 * */
data class GetInviteApplyRecordsResponse(
    @b_2("data")
    val data: ArrayList<InviteApplyRecordsData> = arrayListOf(),
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("message")
    val message: String = "",
    @b_2("total")
    val total: Int = 0,
)
