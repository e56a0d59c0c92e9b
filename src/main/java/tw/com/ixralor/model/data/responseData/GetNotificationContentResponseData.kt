package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 個別動態訊息內容
 */
data class GetNotificationContentResponseData(
    @SerializedName("title")
    val title: String, //標題

    @SerializedName("date")
    val date: String,

    @SerializedName("content")
    val content: String
)
