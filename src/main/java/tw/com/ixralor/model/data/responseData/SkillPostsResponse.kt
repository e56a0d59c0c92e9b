/*
 * Models a JSON response listing skill posts, mapped field by field through Gson's SerializedName
 * keys. It carries a login flag, a basic-profile flag, a limit-reached flag, a total count and the
 * post cards. Every property has a default, so the class can also be built with no arguments.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillPostsResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("is_have_user_basic") val isHaveUserBasic: Boolean = false,
    @SerializedName("is_limit_reached") val isLimitReached: Boolean = false,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data") val data: List<SkillInfoCardData> = emptyList()
) {
    /**
     * Holds one post card. Nickname, both skill texts and the like count are var, so they can be
     * changed after parsing. The JSON key is_like fills pressedLike.
     */
    data class SkillInfoCardData(
        @SerializedName("id") val id: String = "",
        @SerializedName("user_photo") val userPhoto: String = "",
        @SerializedName("user_nick_name") var userNickName: String = "",
        @SerializedName("own_skill") var ownSkill: String = "",
        @SerializedName("learn_skill") var learnSkill: String = "",
        @SerializedName("detail") val detail: String = "",
        @SerializedName("skill_images") val skillImages: List<String> = emptyList(),
        @SerializedName("likes") var likes: Int = 0,
        @SerializedName("post_at") val postAt: String = "",
        @SerializedName("is_like") val pressedLike: Boolean = false
    )
}
