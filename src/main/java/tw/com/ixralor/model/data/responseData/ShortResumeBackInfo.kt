/*
 * Immutable holder of six resume summary strings, all defaulting to empty, without serialized-name
 * mappings.
 */
package tw.com.ixralor.model.data.responseData

data class ShortResumeBackInfo(
    val name: String = "",
    val email: String = "",
    val mobile: String = "",
    val location: String = "",
    val photoUrl: String = "",
    val resumeId: String = ""
)
