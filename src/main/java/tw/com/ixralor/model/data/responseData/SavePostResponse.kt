/*
 * Maps the JSON reply to saving a post into login and status flags, a message style, message data,
 * a block of strings keyed by post field, and a list of topic code entries.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SavePostResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("message_data") val messageData: MessageData? = MessageData(),
    @SerializedName("messages") val messages: SavePostMessagesData? = SavePostMessagesData(),
    @SerializedName("topic_code") val topicCode: List<SaveOwnSkillsResponse.TopicCodeData> = listOf()
) {
    /**
     * Holds one nullable string per post field key, each defaulting to empty.
     */
    data class SavePostMessagesData(
        @SerializedName("own_skills") val ownSkills: String? = "",
        @SerializedName("learn_skills") val learnSkills: String? = "",
        @SerializedName("method") val method: String? = "",
        @SerializedName("location") val location: String? = "",
        @SerializedName("detail") val detail: String? = "",
        @SerializedName("post_at") val postAt: String? = "",
        @SerializedName("skill_images") val skillImages: String? = "",
    )
}
