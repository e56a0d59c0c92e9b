package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is its own Int, separate from data; nothing here ties it to data.size. Both start as 0 and
 * an empty list.
 */
data class GetApplyRecordsResult(
    @b_2("data")
    val data: ArrayList<GetApplyRecordsData> = ArrayList(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("status_code")
    val statusCode: String = "",
    @b_2("total")
    val total: Int = 0
)
