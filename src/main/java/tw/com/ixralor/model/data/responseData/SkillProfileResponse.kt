package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flags default to false, so a default instance reads as logged out and failed.
 */
data class SkillProfileResponse(

    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("is_have_user_basic")
    val isHaveUserBasic: Boolean = false,
    @b_2("is_limit_reached")
    val isLimitReached: Boolean = false,
    @b_2("status")
    val status: Boolean = false,
    @b_2("data")
    val `data`: SkillProfileData = SkillProfileData()

) {
    /**
     * Shares TextValueData with SkillPostEditResponse, so editing that type changes this payload.
     */
    data class SkillProfileData(
        @b_2("user_nick_name")
        val userNickName: String = "",
        @b_2("user_photo")
        val userPhoto: String = "",
        @b_2("user_gender")
        val userGender: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData(),
        @b_2("own_skill")
        val ownSkill: ArrayList<SkillPostEditResponse.SkillPostEditData.TextValueData> = ArrayList()
    )
}
