/*
 * Gson model for the reply to a skill photo upload, holding login and status flags, a message, and
 * the new photo's id and URL.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class UploadSkillUserPhotoResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: UploadSkillUserPhotoData = UploadSkillUserPhotoData()
) {
    /**
     * Every field has a default, so Kotlin emits a no-argument constructor and omitted keys stay
     * empty.
     */
    data class UploadSkillUserPhotoData(
        @SerializedName("photo_id")
        val photoId: String = "",
        @SerializedName("photo_url")
        val photoUrl: String = ""
    )
}
