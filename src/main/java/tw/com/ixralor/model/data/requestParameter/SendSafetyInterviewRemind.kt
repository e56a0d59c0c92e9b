/*
 * Holds one jobId, a mutable var that defaults to an empty string when omitted.
 */
package tw.com.ixralor.model.data.requestParameter

data class SendSafetyInterviewRemind(
    var jobId: String = ""
)
