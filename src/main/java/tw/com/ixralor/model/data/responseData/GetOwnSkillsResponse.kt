/*
 * Gson-parsed skills reply holding a status flag and a list of code and name pairs, which is empty
 * when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetOwnSkillsResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("skills")
    val skills: ArrayList<OwnSkills> = arrayListOf(),
) {
    /**
     * Inside each entry, the JSON key skills fills code.
     */
    data class OwnSkills(
        @SerializedName("skills")
        val code: String = "",
        @SerializedName("name")
        val name: String = "",
    )
}
