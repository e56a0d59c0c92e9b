/*
 * Gson model for a skill profile reply: login, basic-info, limit and status flags that default to
 * false, plus nested profile data that reuses the text/value pair type from the skill post edit
 * response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillProfileResponse(

    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("is_have_user_basic")
    val isHaveUserBasic: Boolean = false,
    @SerializedName("is_limit_reached")
    val isLimitReached: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("data")
    val `data`: SkillProfileData = SkillProfileData()

) {
    /**
     * Every field has a default, so keys missing from the JSON leave empty strings, an empty
     * gender pair and an empty skill list.
     */
    data class SkillProfileData(
        @SerializedName("user_nick_name")
        val userNickName: String = "",
        @SerializedName("user_photo")
        val userPhoto: String = "",
        @SerializedName("user_gender")
        val userGender: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData(),
        @SerializedName("own_skill")
        val ownSkill: ArrayList<SkillPostEditResponse.SkillPostEditData.TextValueData> = ArrayList()
    )
}
