/*
 * Models the reply to subscribing a search condition: login and push status, a message with its
 * style, an email message, and the image and texts for a popup.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson builds it through the no-arg constructor. Any key missing
 * from the JSON then keeps its empty or false value.
 */
data class SubscribeSearchConditionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("is_push_open")
    val isPushOpen: Boolean = false,

    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("messages")
    val messages: SubscribeSearchConditionMessages = SubscribeSearchConditionMessages(),

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("popup_image")
    val popupImage: String = "",

    @SerializedName("popup_title")
    val popupTitle: String = "",

    @SerializedName("popup_description")
    val popupDescription: String = "",

    @SerializedName("popup_button_title")
    val popupButtonTitle: String = ""
)
