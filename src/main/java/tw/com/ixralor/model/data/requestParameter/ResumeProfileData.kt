/*
 * Mutable resume-profile request fields, every one a String defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class ResumeProfileData(
    var mID: String = "",
    var loginKey: String = "",
    var type: String = "",
    var resumeID: String = "", //履歷ID
    var resumeNewName: String = "", //履歷名稱
)
