/*
 * Carries one request's parameters as mutable strings, every one defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Named arguments let callers set any subset of fields, and unset fields stay empty strings rather
 * than null.
 */
data class SaveSkillSubPagePublicData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
    var rmd_name: String = "",
    var rmd_service: String = "",
    var rmd_title: String = "",
    var rmd_tel: String = "",
    var rmd_email: String = "",
    var expertise_etc: String = "",
    var license_etc: String = "",
)
