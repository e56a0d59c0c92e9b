package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, success and isLogin are false and messageStyle is empty.
 */
data class AddHideCompanyResponse(

    @b_2("is_login")
    val isLogin: Boolean = false,

    @b_2("message_data")
    val messageData: MessageData = MessageData(),

    @b_2("message_style")
    val messageStyle: String = "",

    /**
     * 是否成功
     */
    @b_2("success")
    val success: Boolean = false

)
