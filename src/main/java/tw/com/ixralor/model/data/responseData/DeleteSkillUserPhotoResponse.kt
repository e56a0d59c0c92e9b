package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Outcome comes under the status and message keys, not success or message_data.
 */
data class DeleteSkillUserPhotoResponse(
    @b_2("is_login")
    val isLogin: Boolean= false,

    @b_2("status")
    val status :Boolean = false ,
    @b_2("message")
    val message :String = ""
)
