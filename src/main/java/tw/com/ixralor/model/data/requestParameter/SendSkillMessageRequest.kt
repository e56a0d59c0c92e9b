package tw.com.ixralor.model.data.requestParameter

/**
 * 技能留言請求
 */
data class SendSkillMessageRequest(
    val receiverId: String,
    val message: String,
    val type: String,
    val postId: String
)
