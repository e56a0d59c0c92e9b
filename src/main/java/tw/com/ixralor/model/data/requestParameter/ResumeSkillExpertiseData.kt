package tw.com.ixralor.model.data.requestParameter

/**
 * Skill expertise request parameter
 */
data class ResumeSkillExpertiseData(
    var a: String
)
