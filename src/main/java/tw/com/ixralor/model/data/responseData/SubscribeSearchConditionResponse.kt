package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property has a default, so an instance can be built without arguments: flags are false,
 * popup strings empty, and the nested message objects default.
 */
data class SubscribeSearchConditionResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,

    @JsonFieldName("is_push_open")
    val isPushOpen: Boolean = false,

    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),

    @JsonFieldName("message_style")
    val messageStyle: String = "",

    @JsonFieldName("messages")
    val messages: SubscribeSearchConditionMessages = SubscribeSearchConditionMessages(),

    @JsonFieldName("success")
    val success: Boolean = false,

    @JsonFieldName("popup_image")
    val popupImage: String = "",

    @JsonFieldName("popup_title")
    val popupTitle: String = "",

    @JsonFieldName("popup_description")
    val popupDescription: String = "",

    @JsonFieldName("popup_button_title")
    val popupButtonTitle: String = ""
)
