/*
 * Holds the JSON reply for one skill post's detail, read through Gson using the SerializedName
 * keys. The outer class carries the login and prompt flags plus one post record, and each post
 * lists its owned and wanted skills as SkillStateData entries. Nearly every field is nullable, so
 * callers must handle null even where a default is given.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillPostDetailResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("data") val data: SkillInfoCardDetailData? = SkillInfoCardDetailData(),
    @SerializedName("is_prompt") val isPrompt: Boolean? = false,
) {
    /**
     * Default values give an empty post with blank strings, empty lists, zero likes and not liked.
     */
    data class SkillInfoCardDetailData(
        @SerializedName("user_id") val userId: String? = "",
        @SerializedName("user_photo") val userPhoto: String? = "",
        @SerializedName("user_nick_name") val userNickName: String? = "",
        @SerializedName("user_gender") val userGender: String? = "",
        @SerializedName("user_last_login_at") val userLastLoginAt: String? = "",
        @SerializedName("own_skills") val ownSkills: List<SkillStateData>? = listOf(),
        @SerializedName("learn_skills") val learnSkills: List<SkillStateData>? = listOf(),
        @SerializedName("method") val method: String? = "",
        @SerializedName("location") val location: String? = "",
        @SerializedName("detail") val detail: String? = "",
        @SerializedName("skill_images") val skillImages: List<String>? = listOf(),
        @SerializedName("post_at") val postAt: String? = "",
        @SerializedName("likes") val likes: Int? = 0,
        @SerializedName("is_like") val isLike: Boolean? = false,
        @SerializedName("share_url") val shareUrl: String? = "",
    ) {
        /**
         * Only selected is a var and has no SerializedName, so Gson matches it by its field name
         * and the app can change it after parsing.
         */
        data class SkillStateData(
            @SerializedName("code") val code: String? = "",
            @SerializedName("name") val name: String? = "",
            @SerializedName("is_match") val isMatch: Boolean? = false,
            var selected: Boolean? = true,
        )
    }
}
