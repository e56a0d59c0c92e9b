package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * All fields default, so empty construction gives an empty list and a fresh MessageData.
 */
data class GetQuickMessagesResponse(
    @b_2("is_login")
    var isLogin: Boolean = false,
    @b_2("data")
    var data: ArrayList<QuickMessage> = ArrayList(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData()
)
