package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Uses status rather than success. Every field has a default, so the no-argument constructor is
 * valid.
 */
data class SaveSkillProfileResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("status")
    val status: Boolean = false,

    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),

    @JsonFieldName("messages")
    val messages: SaveSkillProfileMessages = SaveSkillProfileMessages()
) {

    /**
     * Holds per-field texts for the nickname and gender inputs, each defaulting to empty.
     */
    data class SaveSkillProfileMessages(
        @JsonFieldName("nickname")
        val nickname: String = "",
        @JsonFieldName("gender")
        val gender: String = ""
    )
}
