/*
 * Groups six mutable string fields; all are constructor parameters, so generated equals, hashCode
 * and copy cover each one.
 */
package tw.com.ixralor.model.data.requestParameter

data class SkillExpertiseData(
    var mID: String = "",
    var loginKey: String = "",
    var id: String = "",
    var apiAction: String = "",
    var diffParam: String = "",
    var resumeID: String = "",
)
