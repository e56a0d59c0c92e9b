package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; data starts
 * as an empty detail object but may still be null.
 */
data class SkillPostDetailResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("data") val data: SkillInfoCardDetailData? = SkillInfoCardDetailData(),
    @b_2("is_prompt") val isPrompt: Boolean? = false,
) {
    data class SkillInfoCardDetailData(
        @b_2("user_id") val userId: String? = "",
        @b_2("user_photo") val userPhoto: String? = "",
        @b_2("user_nick_name") val userNickName: String? = "",
        @b_2("user_gender") val userGender: String? = "",
        @b_2("user_last_login_at") val userLastLoginAt: String? = "",
        @b_2("own_skills") val ownSkills: List<SkillStateData>? = listOf(),
        @b_2("learn_skills") val learnSkills: List<SkillStateData>? = listOf(),
        @b_2("method") val method: String? = "",
        @b_2("location") val location: String? = "",
        @b_2("detail") val detail: String? = "",
        @b_2("skill_images") val skillImages: List<String>? = listOf(),
        @b_2("post_at") val postAt: String? = "",
        @b_2("likes") val likes: Int? = 0,
        @b_2("is_like") val isLike: Boolean? = false,
        @b_2("share_url") val shareUrl: String? = "",
    ) {
        /**
         * selected is the only mutable field and has no key annotation. It starts true and counts
         * in equals and hashCode.
         */
        data class SkillStateData(
            @b_2("code") val code: String? = "",
            @b_2("name") val name: String? = "",
            @b_2("is_match") val isMatch: Boolean? = false,
            var selected: Boolean? = true,
        )
    }
}
