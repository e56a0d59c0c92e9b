package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults give status false and an empty skill list.
 */
data class GetOwnSkillsResponse(
    @b_2("status")
    val status: Boolean = false,
    @b_2("skills")
    val skills: ArrayList<OwnSkills> = arrayListOf(),
) {
    /**
     * code is mapped from the "skills" key, not "code".
     */
    data class OwnSkills(
        @b_2("skills")
        val code: String = "",
        @b_2("name")
        val name: String = "",
    )
}
