/*
 * Pairs a resume id with a past-work id; both are mutable and start out empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteResumePastWorkData (
    var resumeId:String ="",
    var pastWorkId:String ="",
)
