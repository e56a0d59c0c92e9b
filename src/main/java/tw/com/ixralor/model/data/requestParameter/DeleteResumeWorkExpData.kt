/*
 * Pairs a resume id with an experience id; both are mutable and empty by default.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteResumeWorkExpData (
    var resumeId:String ="",
    var experienceId:String ="",
)
