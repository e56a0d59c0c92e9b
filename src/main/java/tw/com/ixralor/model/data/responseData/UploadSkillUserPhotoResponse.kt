package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-arg instance reads as logged out and failed, with empty
 * photoId and photoUrl.
 */
data class UploadSkillUserPhotoResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("status")
    val status: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("data")
    val data: UploadSkillUserPhotoData = UploadSkillUserPhotoData()
) {
    data class UploadSkillUserPhotoData(
        @b_2("photo_id")
        val photoId: String = "",
        @b_2("photo_url")
        val photoUrl: String = ""
    )
}
