/*
 * Mutable strings that tie one past-work entry to its resume by id.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveResumePastWorkData(
    var resumeId: String = "",
    var pastWorkId: String = "",
    var jobType: String = "",
    var workYear: String = ""
)
