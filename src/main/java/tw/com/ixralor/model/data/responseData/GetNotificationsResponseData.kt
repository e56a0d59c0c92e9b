/*
 * One notification entry parsed by Gson, where type starts as REGULAR and isRead as false; isRead
 * is a var so the read state can be changed after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetNotificationsResponseData(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("content")
    val content: String = "",

    @SerializedName("type")
    val type: OfficialNotificationType = OfficialNotificationType.REGULAR,

    @SerializedName("date")
    val date: String = "",

    @SerializedName("is_read")
    var isRead: Boolean = false,
)
