package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Ids differ in type: companyId and jobId are strings, while recordLetterId and resumeId are Ints
 * defaulting to 0. All four viewable flags default to false.
 */
data class GetApplyRecordData(
    @b_2("answers") val answers: ArrayList<Answer> = ArrayList(),
    @b_2("company_id") val companyId: String = "",
    @b_2("company_name") val companyName: String = "",
    @b_2("is_company_viewable") val isCompanyViewable: Boolean = false,
    @b_2("is_job_viewable") val isJobViewable: Boolean = false,
    @b_2("is_letter_viewable") val isLetterViewable: Boolean = false,
    @b_2("is_resume_viewable") val isResumeViewable: Boolean = false,
    @b_2("job_id") val jobId: String = "",
    @b_2("job_name") val jobName: String = "",
    @b_2("record_content") val recordContent: String = "",
    @b_2("record_letter_id") val recordLetterId: Int = 0,
    @b_2("record_status") val recordStatus: String = "",
    @b_2("resume_id") val resumeId: Int = 0,
    @b_2("resume_name") val resumeName: String = ""
)
