/*
 * Holds the reply to saving the skill members clause: a status flag and the login state.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveSkillMembersClauseResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("is_login")
    val isLogin: Boolean = false
)
