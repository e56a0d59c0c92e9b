package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With defaults, status and isLogin read false when not supplied.
 */
data class SkillProfileEditResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("status") val status: Boolean = false,
    @b_2("data") val data: SkillProfileData = SkillProfileData()
) {
    data class SkillProfileData(
        @b_2("user_nick_name") val userNickName: String = "",
        @b_2("user_photo") val userPhoto: UserPhotoData = UserPhotoData(),
        @b_2("user_gender") val userGender: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData()
    ) {
        data class UserPhotoData(
            @b_2("photo_id") val photoId: String = "",
            @b_2("photo_url") val photoUrl: String = ""
        )
    }
}
