package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class GetResumeImportCloseStatusResult(
    @b_2("data")
    val data: GetResumeImportCloseStatusData = GetResumeImportCloseStatusData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = ""
)
