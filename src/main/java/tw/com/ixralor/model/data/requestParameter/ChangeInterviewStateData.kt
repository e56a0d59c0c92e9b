/*
 * Holds the fields sent to change an interview's state, with each string defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * A default instance starts with interviewStatus set to ACCEPT.
 */
data class ChangeInterviewStateData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var interviewId: String = "",
    var interviewStatus: InterviewStatus = InterviewStatus.ACCEPT,
    var reason: String = "",
)
