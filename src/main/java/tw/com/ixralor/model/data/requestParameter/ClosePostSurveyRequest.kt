/*
 * Immutable data class with five required strings and no defaults, so every field must be given.
 */
package tw.com.ixralor.model.data.requestParameter

data class ClosePostSurveyRequest(
    val postId: String,
    val reasonType: String,
    val otherReasonText: String,
    val otherPlatform: String,
    val otherPlatformText: String
)
