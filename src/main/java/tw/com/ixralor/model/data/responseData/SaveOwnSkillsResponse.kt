package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only topicCode has a default, an empty list; the other three fields must be supplied.
 */
data class SaveOwnSkillsResponse(
    @b_2("is_login") val isLogin:Boolean,
    @b_2("status") val status:Boolean,
    @b_2("message") val message:String,
    @b_2("topic_code") val topicCode:List<TopicCodeData> = emptyList()
){
    data class TopicCodeData(
        @b_2("old_code") val oldCode:String = "",
        @b_2("new_code") val newCode:String = ""
    )
}
