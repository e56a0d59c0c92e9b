package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

data class MySkillPostsResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("state") val state: Boolean = false,
    @b_2("total") val total: Boolean = false,
    @b_2("data_open") val dataOpen: List<MySkillPostsDataState> = emptyList(),
    @b_2("data_close") val dataClose: List<MySkillPostsDataState> = emptyList()
) {
    /**
     * Open and closed lists share this type, and postAt is a plain string here rather than a start
     * and end pair.
     */
    data class MySkillPostsDataState(
        @b_2("id") val id: String = "",
        @b_2("own_skill") val ownSkill: String = "",
        @b_2("learn_skill") val learnSkill: String = "",
        @b_2("detail") val detail: String = "",
        @b_2("skill_images") val skillImages: List<String> = emptyList(),
        @b_2("post_at") val postAt: String = "",
        @b_2("expire_at") val expireAt: String = "",
        @b_2("state") val state: String = ""
    )
}
