/*
 * Holds one required postId, which, unlike SkillPostDetailRequest's, has no default value.
 */
package tw.com.ixralor.model.data.requestParameter

data class SkillPostEditRequest(
    val postId: String
)
