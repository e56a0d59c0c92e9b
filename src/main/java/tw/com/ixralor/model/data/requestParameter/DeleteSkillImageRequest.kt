/*
 * Holds one required image id string, which has no default value.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteSkillImageRequest(
    val imageId: String
)
