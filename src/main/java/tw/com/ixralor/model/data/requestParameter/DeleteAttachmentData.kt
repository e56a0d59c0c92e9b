/*
 * Carries a resume id and a file path together as one immutable value, with neither given a
 * default.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteAttachmentData(
    val resumeId: String,
    val filePath: String
)
