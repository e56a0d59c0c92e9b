/*
 * Carries one mutable resumeId string, empty by default, so no-argument construction works.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetResumeHopeJobData (
    var resumeId: String = "",
)
