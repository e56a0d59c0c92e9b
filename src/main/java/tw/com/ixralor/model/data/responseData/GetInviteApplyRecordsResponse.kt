package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得邀請履歷紀錄
 * */
data class GetInviteApplyRecordsResponse(
    @SerializedName("data")
    val data: ArrayList<InviteApplyRecordsData> = arrayListOf(),
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("total")
    val total: Int = 0,
)
