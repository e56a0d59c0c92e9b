package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default: not logged in, empty message, zero total, empty list.
 */
data class GetInterviewConfirmRecords(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val dataList: ArrayList<InterviewConfirmRecord> = ArrayList()
)
