/*
 * Holds mutable string fields identifying a member, device and interview, each defaulting to
 * empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class InterviewData (
        var mId: String = "",
        var osType: String = "",
        var loginKey:String = "",
        var deviceId:String = "",
        var interviewId: String = ""
)
