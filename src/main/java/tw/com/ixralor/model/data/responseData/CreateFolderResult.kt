/*
 * Gson-mapped result wrapping a CreateFolderData payload with success and login flags and a
 * message; both flags default to true, and @Keep preserves it through shrinking.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateFolderResult(
    @SerializedName("data")
    val `data`: CreateFolderData = CreateFolderData(),
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = true
)
