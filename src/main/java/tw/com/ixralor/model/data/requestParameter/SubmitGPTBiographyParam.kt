/*
 * Pairs a resume id with a style string; both are required, without defaults.
 */
package tw.com.ixralor.model.data.requestParameter

data class SubmitGPTBiographyParam(
    val resumeId: String,
    val style: String
)
