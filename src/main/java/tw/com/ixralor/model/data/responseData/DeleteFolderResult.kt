package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class DeleteFolderResult(
    @JsonFieldName("data")
    val data: DeleteFolderData = DeleteFolderData(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = true,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("success")
    val success: Boolean = true,
)
