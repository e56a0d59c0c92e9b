package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * filterTypes is nullable while data is not, so callers must handle null as well as an empty list.
 * total is read separately and is not tied to data.size.
 */
data class ChatListResponse(
    @JsonFieldName("filter_types")
    val filterTypes: List<SkillPostEditResponse.SkillPostEditData.TextValueData>? = listOf(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("total")
    val total: Int = 0,
    @JsonFieldName("data")
    val data: List<ChatListData> = listOf()
) {

    /**
     * hasSticky is the only nullable field, so null has to be handled apart from false.
     */
    data class ChatListData(
        @JsonFieldName("post_id")
        val postId: String = "",
        @JsonFieldName("group_id")
        val groupId: String = "",
        @JsonFieldName("receiver_id")
        val receiverId: String = "",
        @JsonFieldName("user_nick_name")
        val userNickName: String = "",
        @JsonFieldName("user_photo")
        val userPhoto: String = "",
        @JsonFieldName("last_message")
        val lastMessage: String = "",
        @JsonFieldName("last_message_at")
        val lastMessageAt: String = "",
        @JsonFieldName("last_message_style")
        val lastMessageStyle: String = "",
        @JsonFieldName("unread_num")
        val unreadNum: Int = 0,
        @JsonFieldName("has_sticky")
        val hasSticky: Boolean? = false
    )
}
