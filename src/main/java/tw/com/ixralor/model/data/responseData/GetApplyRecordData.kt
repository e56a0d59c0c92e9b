/*
 * Describes one application record as Gson reads it: the job, company and resume it refers to, the
 * submitted answers, its content and status, and which linked items may be viewed.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetApplyRecordData(
    @SerializedName("answers") val answers: ArrayList<Answer> = ArrayList(),
    @SerializedName("company_id") val companyId: String = "",
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("is_company_viewable") val isCompanyViewable: Boolean = false,
    @SerializedName("is_job_viewable") val isJobViewable: Boolean = false,
    @SerializedName("is_letter_viewable") val isLetterViewable: Boolean = false,
    @SerializedName("is_resume_viewable") val isResumeViewable: Boolean = false,
    @SerializedName("job_id") val jobId: String = "",
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("record_content") val recordContent: String = "",
    @SerializedName("record_letter_id") val recordLetterId: Int = 0,
    @SerializedName("record_status") val recordStatus: String = "",
    @SerializedName("resume_id") val resumeId: Int = 0,
    @SerializedName("resume_name") val resumeName: String = ""
)
