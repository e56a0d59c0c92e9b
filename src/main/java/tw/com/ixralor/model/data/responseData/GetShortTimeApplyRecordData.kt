package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a no-argument instance is possible; it has all four viewable
 * flags false and both Int ids 0, which looks the same as a real 0.
 */
data class GetShortTimeApplyRecordData(
    @b_2("answers")
    val answers:ArrayList<Answer> = arrayListOf(),
    @b_2("company_id")
    val companyId:String = "",
    @b_2("company_name")
    val companyName:String = "",
    @b_2("is_company_viewable")
    val isCompanyViewable:Boolean = false,
    @b_2("is_job_viewable")
    val isJobViewable:Boolean = false,
    @b_2("is_letter_viewable")
    val isLetterViewable:Boolean = false,
    @b_2("is_resume_viewable")
    val isResumeViewable:Boolean = false,
    @b_2("job_id")
    val jobId:String = "",
    @b_2("job_name")
    val jobName:String = "",
    @b_2("record_content")
    val recordContent:String = "",
    @b_2("record_letter_id")
    val recordLetterId:Int = 0,
    @b_2("record_status")
    val recordStatus:String = "",
    @b_2("resume_id")
    val resumeId:Int = 0,
    @b_2("resume_name")
    val resumeName:String = "",
)
