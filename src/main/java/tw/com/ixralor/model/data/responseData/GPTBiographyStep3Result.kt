/*
 * Models a Gson-parsed response carrying login state, a message style and message, and biography
 * load info under the data key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStep3Result(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("data")
    val data: GPTBiographyLoadInfo = GPTBiographyLoadInfo(),
)
