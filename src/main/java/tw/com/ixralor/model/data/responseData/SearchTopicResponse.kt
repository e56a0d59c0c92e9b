/*
 * Parsed topic-search reply: status and login flags plus a list of skill entries wrapped in
 * DataType, which may be null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SearchTopicResponse(
    @SerializedName("status")
    val status : Boolean = false,
    @SerializedName("is_login")
    val isLogin : Boolean = false,
    @SerializedName("skillmate_skill")
    val skillmateSkill : ArrayList<DataType<Data>>? = null
)
