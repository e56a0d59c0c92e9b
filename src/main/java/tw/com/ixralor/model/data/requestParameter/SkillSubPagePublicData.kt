/*
 * Groups seven mutable string fields, each with a default, so named arguments can set any subset
 * at construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class SkillSubPagePublicData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var resumeID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var diff_param: String = "",
)
