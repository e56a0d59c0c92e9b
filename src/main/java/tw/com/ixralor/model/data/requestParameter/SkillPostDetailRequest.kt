package tw.com.ixralor.model.data.requestParameter

/**
 * @param [postId] string，表示技能牆發文的 id
 * */
data class SkillPostDetailRequest(
    val postId: String = ""
) {
}
