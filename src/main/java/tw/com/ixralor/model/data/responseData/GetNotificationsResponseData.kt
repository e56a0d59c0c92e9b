package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * isRead is mutable so an item can be marked read in place; type defaults to REGULAR.
 */
data class GetNotificationsResponseData(
    @b_2("id")
    val id: Int = 0,

    @b_2("title")
    val title: String = "",

    @b_2("content")
    val content: String = "",

    @b_2("type")
    val type: OfficialNotificationType = OfficialNotificationType.REGULAR,

    @b_2("date")
    val date: String = "",

    @b_2("is_read")
    var isRead: Boolean = false,
)
