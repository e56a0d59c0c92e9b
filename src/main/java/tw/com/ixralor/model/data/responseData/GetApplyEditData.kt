package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an instance can be built with no arguments. Lists then start
 * empty, ids empty and flags false.
 */
data class GetApplyEditData(
    @b_2("apply_questions") val applyQuestions: ArrayList<ApplyQuestion> = ArrayList(),
    @b_2("company_id") val companyId: String = "",
    @b_2("is_apply_enabled") val isApplyEnabled: Boolean = false,
    @b_2("is_job_opened") val isJobOpened: Boolean = false,
    @b_2("is_resume_opened") val isResumeOpened: Boolean = false,
    @b_2("job_id") val jobId: String = "",
    @b_2("resumes") val resumes: ArrayList<Resume> = ArrayList(),
    @b_2("templates") val templates: ArrayList<ApplyForJobTemplate> = ArrayList()
)
