/*
 * Mutable, Serializable holder for a resume's hoped-for job, with every field a defaulted string,
 * so it can be built empty and filled in step by step.
 */
package tw.com.ixralor.model.data.requestParameter

import java.io.Serializable

data class SaveResumeHopeJobData(
    var resumeId: String = "",
    var jobName: String = "",
    var jobType: String = "",
    var grade: String = "",
    var allowDispatch: String = "",
    var period: String = "",
    var location: String = "",
    var vacation: String = "",
    var salaryType: String = "", //薪資
    var salaryMin: String = "",
    var salaryMax: String = "",
    var workStartType: String = "", //到職
    var workStartDate: String = "",
    var industry: String = "",
) : Serializable
