/*
 * Groups a resume's job preferences, each read by Gson from a snake_case JSON key into its own
 * nested object, from dispatch permission and grade through salary, vacation and start time.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and Gson keeps an empty
 * nested object for any key absent from the JSON.
 */
data class ResumeHopeJobData(
    @SerializedName("allow_dispatch")
    val allowDispatch: AllowDispatch = AllowDispatch(),
    @SerializedName("grade")
    val grade: Grade = Grade(),
    @SerializedName("industry")
    val industry: ResumeHopeJobIndustry = ResumeHopeJobIndustry(),
    @SerializedName("job_name")
    val jobName: ResumeHopeJobJobName = ResumeHopeJobJobName(),
    @SerializedName("job_type")
    val jobType: ResumeHopeJobJobType = ResumeHopeJobJobType(),
    @SerializedName("location")
    val location: ResumeHopeJobLocation = ResumeHopeJobLocation(),
    @SerializedName("period")
    val period: ResumeHopeJobPeriod = ResumeHopeJobPeriod(),
    @SerializedName("salary")
    val salary: ResumeHopeJobSalary = ResumeHopeJobSalary(),
    @SerializedName("vacation")
    val vacation: ResumeHopeJobVacation = ResumeHopeJobVacation(),
    @SerializedName("work_start")
    val workStart: ResumeHopeJobWorkStart = ResumeHopeJobWorkStart()
)
