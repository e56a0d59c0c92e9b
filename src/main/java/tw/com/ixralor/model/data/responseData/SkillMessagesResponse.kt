package tw.com.ixralor.model.data.responseData

import chat.SkillChatData
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a missing key keeps its default value;
 * data defaults to an empty list rather than null.
 */
data class SkillMessagesResponse (
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,

    @JsonFieldName("total")
    val total: Int = 0,

    @JsonFieldName("status")
    val status: Boolean = false,

    @JsonFieldName("post_id")
    val postId: String = "",

    @JsonFieldName("is_show_post_card")
    val isShowPostCard: Boolean = false,

    @JsonFieldName("data")
    val data: ArrayList<SkillMessagesData> = arrayListOf()

) {

    /**
     * type falls back to SYSTEM_MESSAGE, and the nested objects fall back to default instances.
     * isRead is kept as a String, unlike sendStatus. forSkillChatData carries no JsonFieldName, so
     * it is not tied to a response key.
     */
    data class SkillMessagesData (
        @JsonFieldName("id")
        val id: String = "",

        @JsonFieldName("sender_id")
        val senderId: String = "",

        @JsonFieldName("message")
        val message: String = "",

        @JsonFieldName("type")
        val type: Type = Type.SYSTEM_MESSAGE,

        @JsonFieldName("sent_time")
        val sentTime: String = "",

        @JsonFieldName("is_read")
        val isRead: String = "",

        @JsonFieldName("send_status")
        val sendStatus: Boolean = false,

        @JsonFieldName("photo_url")
        val photoUrl: String = "",


        @JsonFieldName("message_style")
        val messageStyle: String = "",

        @JsonFieldName("message_data")
        val messageData: MessageData = MessageData(),

        @JsonFieldName("post_data")
        val postData: SkillMessagePostData = SkillMessagePostData(),

        val forSkillChatData: SkillChatData? = null
    ) {


        data class SkillMessagePostData(
            @JsonFieldName("post_id")
            val postId: String = "",

            @JsonFieldName("own_skill")
            val ownSkill: String = "",

            @JsonFieldName("learn_skill")
            val learnSkill: String = "",

            @JsonFieldName("skill_images")
            val skillImages: String = "",

        )
    }
}
