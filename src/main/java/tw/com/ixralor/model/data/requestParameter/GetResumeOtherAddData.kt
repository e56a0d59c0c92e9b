/*
 * Six mutable string fields default to empty, so callers may set any subset by name.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetResumeOtherAddData(
        var mID: String = "",
        var loginKey: String = "",
        var action: String = "",
        var apiName: String = "",
        var resumeID: String = "",
        var deviceID: String = ""
)
