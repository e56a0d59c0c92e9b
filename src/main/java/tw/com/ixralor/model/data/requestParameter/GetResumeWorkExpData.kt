/*
 * Pairs a resumeId with an experienceId; both mutable strings default to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetResumeWorkExpData (
    var resumeId: String = "",
    var experienceId: String = "",
)
