package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * @param id: 通知ID
 * @param type: 通知類型
 * @param time: 通知時間
 * @param isRead: 通知是否閱讀過
 */
data class NotificationItem(
    @SerializedName("id") var id: String,
    @SerializedName("sub_title") var subTitle: String,
    @SerializedName("company_name") var companyName: String,
    @SerializedName("job_name") var jobName: String,
    @SerializedName("notification_type") var type: NotificationType,
    @SerializedName("notification_time") var time: String,
    @SerializedName("is_readed") var isRead: Boolean) {
}
