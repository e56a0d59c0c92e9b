package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 個別動態訊息內容
 */
data class GetNotificationContentResponse(
    @b_2("is_login")
    val isLogin: Boolean,

    @b_2("data")
    val data: GetNotificationContentResponseData,
)
