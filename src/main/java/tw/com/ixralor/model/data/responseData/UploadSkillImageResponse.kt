package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults describe a failed result: success false, empty messageStyle string, default
 * SkillImageData and MessageData.
 */
data class UploadSkillImageResponse(
    @field:b_2("is_login")
    val isLogin: Boolean = false,
    @field:b_2("success")
    val success: Boolean = false,
    @field:b_2("data")
    val data: SkillPostEditResponse.SkillPostEditData.SkillImageData = SkillPostEditResponse.SkillPostEditData.SkillImageData(),
    @field:b_2("message_style")
    val messageStyle: String = "",
    @field:b_2("message_data")
    val messageData: MessageData = MessageData()
)
