package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * messageData and messages are nullable even though they default to instances, so callers must
 * still null-check them. topicCode reuses the item type from SaveOwnSkillsResponse.
 */
data class SavePostResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("status") val status: Boolean = false,
    @b_2("message_style") val messageStyle: String = "",
    @b_2("message_data") val messageData: MessageData? = MessageData(),
    @b_2("messages") val messages: SavePostMessagesData? = SavePostMessagesData(),
    @b_2("topic_code") val topicCode: List<SaveOwnSkillsResponse.TopicCodeData> = listOf()
) {
    /**
     * Every field may be null or empty. Readers must handle both cases.
     */
    data class SavePostMessagesData(
        @b_2("own_skills") val ownSkills: String? = "",
        @b_2("learn_skills") val learnSkills: String? = "",
        @b_2("method") val method: String? = "",
        @b_2("location") val location: String? = "",
        @b_2("detail") val detail: String? = "",
        @b_2("post_at") val postAt: String? = "",
        @b_2("skill_images") val skillImages: String? = "",
    )
}
