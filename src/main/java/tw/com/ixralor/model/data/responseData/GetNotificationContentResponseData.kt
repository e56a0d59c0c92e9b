package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 個別動態訊息內容
 */
data class GetNotificationContentResponseData(
    @b_2("title")
    val title: String, //標題

    @b_2("date")
    val date: String,

    @b_2("content")
    val content: String
)
