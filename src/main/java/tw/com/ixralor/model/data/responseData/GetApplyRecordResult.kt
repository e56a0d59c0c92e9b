package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so GetApplyRecordResult() builds an empty result with a non-null
 * GetApplyRecordData and MessageData.
 */
data class GetApplyRecordResult(
    @b_2("data")
    val data: GetApplyRecordData = GetApplyRecordData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("status_code")
    val statusCode: String = ""
)
