/*
 * Gson maps the reply to saving a skill profile into this class. Missing keys fall back to false,
 * empty strings or empty nested objects.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * status reports the outcome, where other replies use success.
 */
data class SaveSkillProfileResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("messages")
    val messages: SaveSkillProfileMessages = SaveSkillProfileMessages()
) {

    /**
     * Holds the field-level text for nickname and gender. Each defaults to an empty string when
     * absent.
     */
    data class SaveSkillProfileMessages(
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("gender")
        val gender: String = ""
    )
}
