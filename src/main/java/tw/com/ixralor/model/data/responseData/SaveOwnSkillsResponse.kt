/*
 * Describes the JSON reply to saving own skills, where topic_code lists entries that each pair an
 * old_code with a new_code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * isLogin, status and message have no defaults, so Kotlin callers must pass them, and only
 * topicCode falls back to an empty list.
 */
data class SaveOwnSkillsResponse(
    @SerializedName("is_login") val isLogin:Boolean,
    @SerializedName("status") val status:Boolean,
    @SerializedName("message") val message:String,
    @SerializedName("topic_code") val topicCode:List<TopicCodeData> = emptyList()
){
    data class TopicCodeData(
        @SerializedName("old_code") val oldCode:String = "",
        @SerializedName("new_code") val newCode:String = ""
    )
}
