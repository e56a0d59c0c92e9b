/*
 * Mutable string parameters for a recommended-skills request; every field defaults to empty and
 * can be set after construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class RecommendSkillsData(
    var mID: String = "",
    var action: String = "",
    var diff_param: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var type: String = "",
    var resumeID: String = "",
    var skills: String = "",
    var type_num_1: String = "",
    var type_num_2: String = ""
)
