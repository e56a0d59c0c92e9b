/*
 * No field has SerializedName, so Gson keys each by its property name, such as resume_id; module,
 * action and flag come preset.
 */
package tw.com.ixralor.model.data.responseData

data class ResumeIndexResponse(
    var module: String = "resume",
    var action: String = "getResumeIndex",
    //會員ID
    var mid: String = "",
    var flag: String = "2",
    var chkKey: String = "",
    var ver: String = "",
    //履歷ID
    var resume_id : String = "",
    var act: String = "",
    var load: String = ""
)
