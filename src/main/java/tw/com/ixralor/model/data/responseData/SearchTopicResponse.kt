package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * skillmateSkill defaults to null rather than an empty list, so callers must check.
 */
data class SearchTopicResponse(
    @b_2("status")
    val status : Boolean = false,
    @b_2("is_login")
    val isLogin : Boolean = false,
    @b_2("skillmate_skill")
    val skillmateSkill : ArrayList<DataType<Data>>? = null
)
