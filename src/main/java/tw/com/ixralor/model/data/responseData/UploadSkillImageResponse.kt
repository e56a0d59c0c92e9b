/*
 * Parses an image-upload reply whose data has the same type as the image entries nested in
 * SkillPostEditResponse.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds through the no-argument constructor and absent
 * keys keep these values; messageStyle is a plain string here.
 */
data class UploadSkillImageResponse(
    @field:SerializedName("is_login")
    val isLogin: Boolean = false,
    @field:SerializedName("success")
    val success: Boolean = false,
    @field:SerializedName("data")
    val data: SkillPostEditResponse.SkillPostEditData.SkillImageData = SkillPostEditResponse.SkillPostEditData.SkillImageData(),
    @field:SerializedName("message_style")
    val messageStyle: String = "",
    @field:SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
