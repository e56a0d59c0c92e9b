package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default value, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class MyOpenPostsResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("status") val status: Boolean = false,
    @b_2("total") val total: Int = 0,
    @b_2("data") val data: ArrayList<PostsData> = arrayListOf()
) {
    data class PostsData(
        @b_2("id") val id: String = "",
        @b_2("own_skill") val ownSkill: String = "",
        @b_2("learn_skill") val learnSkill: String = "",
        @b_2("detail") val detail: String = "",
        @b_2("skill_images") val skillImages: List<String> = emptyList(),
        @b_2("post_at") val postAt: PostAtData = PostAtData(),
        @b_2("expire_at") val expireAt: String = "",
        @b_2("state") val state: String = ""
    ) {
        /**
         * Start and end dates reuse the edit response's text-value type, so any change to that
         * type also changes this shape.
         */
        data class PostAtData(
            @b_2("start_date") val startDate: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData(),
            @b_2("end_date") val endDate: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData()
        )
    }
}
