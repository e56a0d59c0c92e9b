/*
 * Holds one group id, which stays an empty string when no value is passed.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteChatWindowRequest(
    val groupId: String = ""
)
