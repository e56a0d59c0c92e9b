package tw.com.ixralor.model.data.requestParameter

/**
 * Immutable holder for one post id, which falls back to an empty string when omitted.
 */
data class LikePostRequest(val postId: String = "")
