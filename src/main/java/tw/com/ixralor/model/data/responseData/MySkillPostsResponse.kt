/*
 * Holds the Gson-mapped reply that splits posts into two lists, open and closed, which share one
 * item type, with login, state and total beside them.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * With every property defaulted, a missing key leaves false, zero or an empty list.
 */
data class MySkillPostsResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("state") val state: Boolean = false,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data_open") val dataOpen: List<MySkillPostsDataState> = emptyList(),
    @SerializedName("data_close") val dataClose: List<MySkillPostsDataState> = emptyList()
) {
    /**
     * Same fields as MyOpenPostsResponse.PostsData, but postAt is a single string here.
     */
    data class MySkillPostsDataState(
        @SerializedName("id") val id: String = "",
        @SerializedName("own_skill") val ownSkill: String = "",
        @SerializedName("learn_skill") val learnSkill: String = "",
        @SerializedName("detail") val detail: String = "",
        @SerializedName("skill_images") val skillImages: List<String> = emptyList(),
        @SerializedName("post_at") val postAt: String = "",
        @SerializedName("expire_at") val expireAt: String = "",
        @SerializedName("state") val state: String = ""
    )
}
