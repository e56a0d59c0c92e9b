/*
 * Holds nine mutable string fields, all defaulting to empty; as a data class, its equals,
 * hashCode, copy and toString cover every field.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveSkillExpertiseData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
    var personalWebsite: String = "",
    var skills: String = "",
    var licenseChooseStr: String = "",
)
