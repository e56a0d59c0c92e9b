package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so it can be built without arguments.
 */
data class DeleteResumePhotoRequest(
    @b_2("is_login")
    val isLogin: Boolean= false,

    @b_2("message_data")
    val messageData: MessageData= MessageData(),

    @b_2("message_style")
    val messageStyle: String= "",

    @b_2("success")
    val success: Boolean= false
)
