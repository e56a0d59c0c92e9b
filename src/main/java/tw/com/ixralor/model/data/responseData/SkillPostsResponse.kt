package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so unsupplied lists and strings are empty, not null.
 */
data class SkillPostsResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("is_have_user_basic") val isHaveUserBasic: Boolean = false,
    @b_2("is_limit_reached") val isLimitReached: Boolean = false,
    @b_2("total") val total: Int = 0,
    @b_2("data") val data: List<SkillInfoCardData> = emptyList()
) {
    /**
     * likes and the text fields are var; changing them in place also changes equals and hashCode.
     */
    data class SkillInfoCardData(
        @b_2("id") val id: String = "",
        @b_2("user_photo") val userPhoto: String = "",
        @b_2("user_nick_name") var userNickName: String = "",
        @b_2("own_skill") var ownSkill: String = "",
        @b_2("learn_skill") var learnSkill: String = "",
        @b_2("detail") val detail: String = "",
        @b_2("skill_images") val skillImages: List<String> = emptyList(),
        @b_2("likes") var likes: Int = 0,
        @b_2("post_at") val postAt: String = "",
        @b_2("is_like") val pressedLike: Boolean = false
    )
}
