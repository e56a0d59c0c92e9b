package tw.com.ixralor.model.data.responseData

import chat.SkillChatData
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key keeps its default value;
 * data defaults to an empty list rather than null.
 */
data class SkillMessagesResponse (
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("post_id")
    val postId: String = "",

    @SerializedName("is_show_post_card")
    val isShowPostCard: Boolean = false,

    @SerializedName("data")
    val data: ArrayList<SkillMessagesData> = arrayListOf()

) {

    /**
     * type falls back to SYSTEM_MESSAGE, and the nested objects fall back to default instances.
     * isRead is kept as a String, unlike sendStatus. forSkillChatData carries no SerializedName, so
     * it is not tied to a response key.
     */
    data class SkillMessagesData (
        @SerializedName("id")
        val id: String = "",

        @SerializedName("sender_id")
        val senderId: String = "",

        @SerializedName("message")
        val message: String = "",

        @SerializedName("type")
        val type: Type = Type.SYSTEM_MESSAGE,

        @SerializedName("sent_time")
        val sentTime: String = "",

        @SerializedName("is_read")
        val isRead: String = "",

        @SerializedName("send_status")
        val sendStatus: Boolean = false,

        @SerializedName("photo_url")
        val photoUrl: String = "",


        @SerializedName("message_style")
        val messageStyle: String = "",

        @SerializedName("message_data")
        val messageData: MessageData = MessageData(),

        @SerializedName("post_data")
        val postData: SkillMessagePostData = SkillMessagePostData(),

        val forSkillChatData: SkillChatData? = null
    ) {


        data class SkillMessagePostData(
            @SerializedName("post_id")
            val postId: String = "",

            @SerializedName("own_skill")
            val ownSkill: String = "",

            @SerializedName("learn_skill")
            val learnSkill: String = "",

            @SerializedName("skill_images")
            val skillImages: String = "",

        )
    }
}
