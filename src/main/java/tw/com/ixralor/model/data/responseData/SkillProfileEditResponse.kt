/*
 * Models a JSON profile-edit response read through Gson keys: a login flag, a status flag and the
 * profile data, all defaulted.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillProfileEditResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("data") val data: SkillProfileData = SkillProfileData()
) {
    data class SkillProfileData(
        @SerializedName("user_nick_name") val userNickName: String = "",
        @SerializedName("user_photo") val userPhoto: UserPhotoData = UserPhotoData(),
        @SerializedName("user_gender") val userGender: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData()
    ) {
        /**
         * Pairs a photo's id with its URL; both default to empty strings.
         */
        data class UserPhotoData(
            @SerializedName("photo_id") val photoId: String = "",
            @SerializedName("photo_url") val photoUrl: String = ""
        )
    }
}
