/*
 * Holds the Gson-mapped reply for a list of posts: login and status flags, a total count and the
 * posts, each with a nested posting period whose start and end reuse the edit response's
 * text-value type.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and keys absent from the JSON
 * keep these values.
 */
data class MyOpenPostsResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data") val data: ArrayList<PostsData> = arrayListOf()
) {
    data class PostsData(
        @SerializedName("id") val id: String = "",
        @SerializedName("own_skill") val ownSkill: String = "",
        @SerializedName("learn_skill") val learnSkill: String = "",
        @SerializedName("detail") val detail: String = "",
        @SerializedName("skill_images") val skillImages: List<String> = emptyList(),
        @SerializedName("post_at") val postAt: PostAtData = PostAtData(),
        @SerializedName("expire_at") val expireAt: String = "",
        @SerializedName("state") val state: String = ""
    ) {
        /**
         * Start and end dates are objects here, not plain strings as in MySkillPostsResponse.
         */
        data class PostAtData(
            @SerializedName("start_date") val startDate: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData(),
            @SerializedName("end_date") val endDate: SkillPostEditResponse.SkillPostEditData.TextValueData = SkillPostEditResponse.SkillPostEditData.TextValueData()
        )
    }
}
