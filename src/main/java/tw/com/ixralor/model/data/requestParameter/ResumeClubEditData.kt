/*
 * Mutable, empty-default string parameters naming an action and an API for a resume club edit.
 */
package tw.com.ixralor.model.data.requestParameter

data class ResumeClubEditData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var resumeID: String = "",
    var loginKey: String = "",
    var deviceID: String = ""
)
