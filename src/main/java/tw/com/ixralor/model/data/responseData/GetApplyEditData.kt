/*
 * Holds the data block of an apply-edit response, mapped by Gson from the JSON keys in each
 * @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these empty values and false
 * flags.
 */
data class GetApplyEditData(
    @SerializedName("apply_questions") val applyQuestions: ArrayList<ApplyQuestion> = ArrayList(),
    @SerializedName("company_id") val companyId: String = "",
    @SerializedName("is_apply_enabled") val isApplyEnabled: Boolean = false,
    @SerializedName("is_job_opened") val isJobOpened: Boolean = false,
    @SerializedName("is_resume_opened") val isResumeOpened: Boolean = false,
    @SerializedName("job_id") val jobId: String = "",
    @SerializedName("resumes") val resumes: ArrayList<Resume> = ArrayList(),
    @SerializedName("templates") val templates: ArrayList<ApplyForJobTemplate> = ArrayList()
)
