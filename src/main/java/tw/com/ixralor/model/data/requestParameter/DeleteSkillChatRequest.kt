/*
 * Holds one required group id string, which has no default value.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteSkillChatRequest(
    val groupId: String
)
