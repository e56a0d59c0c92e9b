/*
 * Maps a chat list reply read by Gson into a page of conversation rows, the total count and the
 * filter options offered. Each filter option reuses the text/value pair type nested in the skill
 * post edit response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ChatListResponse(
    @SerializedName("filter_types")
    val filterTypes: List<SkillPostEditResponse.SkillPostEditData.TextValueData>? = listOf(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: List<ChatListData> = listOf()
) {

    /**
     * One conversation row, in which the last message text, its time and its style all arrive as
     * plain strings and stay empty when a key is missing.
     */
    data class ChatListData(
        @SerializedName("post_id")
        val postId: String = "",
        @SerializedName("group_id")
        val groupId: String = "",
        @SerializedName("receiver_id")
        val receiverId: String = "",
        @SerializedName("user_nick_name")
        val userNickName: String = "",
        @SerializedName("user_photo")
        val userPhoto: String = "",
        @SerializedName("last_message")
        val lastMessage: String = "",
        @SerializedName("last_message_at")
        val lastMessageAt: String = "",
        @SerializedName("last_message_style")
        val lastMessageStyle: String = "",
        @SerializedName("unread_num")
        val unreadNum: Int = 0,
        @SerializedName("has_sticky")
        val hasSticky: Boolean? = false
    )
}
