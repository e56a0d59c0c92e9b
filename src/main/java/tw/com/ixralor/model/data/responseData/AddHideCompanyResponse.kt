/*
 * Gson response model that pairs a success flag with the login flag and message fields; every
 * property has a default, so absent keys keep those values.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AddHideCompanyResponse(

    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("message_style")
    val messageStyle: String = "",

    /**
     * 是否成功
     */
    @SerializedName("success")
    val success: Boolean = false

)
