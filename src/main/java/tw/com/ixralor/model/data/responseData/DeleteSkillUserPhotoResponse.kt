/*
 * Holds the parsed reply to deleting a skill user photo, carrying a status flag and message text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteSkillUserPhotoResponse(
    @SerializedName("is_login")
    val isLogin: Boolean= false,

    @SerializedName("status")
    val status :Boolean = false ,
    @SerializedName("message")
    val message :String = ""
)
