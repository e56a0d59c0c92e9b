/*
 * Models the reply to a folder deletion, parsed by Gson, with each property bound to a snake_case
 * JSON key.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteFolderResult(
    @SerializedName("data")
    val data: DeleteFolderData = DeleteFolderData(),
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = true,
)
