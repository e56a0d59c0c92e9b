package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 個別動態訊息內容
 */
data class GetNotificationContentResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,

    @SerializedName("data")
    val data: GetNotificationContentResponseData,
)
