package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 建立NotificationItem組成的list
 * @param itemList: NotificationItem的list
 */
data class NotificationTime(
    @SerializedName("title") var title: String,
    @SerializedName("list") var itemList: ArrayList<NotificationItem>) {
}
