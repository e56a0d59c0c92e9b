package vj

import io.reactivex.Single
import tw.com.ixralor.model.data.requestParameter.EditResumeOtherData
import tw.com.ixralor.model.data.requestParameter.GetHandicappedData
import tw.com.ixralor.model.data.requestParameter.ResumeConditionData
import tw.com.ixralor.model.data.requestParameter.SaveOtherData
import tw.com.ixralor.model.data.responseData.GetHandicappedResponse
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse
import viewmodel.ResumePageRequests

/**
 * The condition pages' calls (module resume): a section is read through the action its page was
 * opened with (the section's code as diff_param), and saved through the save action its reply names.
 */
class ResumeOtherRepository {
    fun editOther(data: EditResumeOtherData): Single<GetResumeOtherResponse> = load(data)

    fun editJobDesc(data: EditResumeOtherData): Single<GetResumeOtherResponse> = load(data)

    fun getResumeOtherData(data: EditResumeOtherData): Single<GetResumeOtherResponse> = load(data)

    fun getJobDescriptionData(data: EditResumeOtherData): Single<GetResumeOtherResponse> = load(data)

    private fun load(data: EditResumeOtherData): Single<GetResumeOtherResponse> =
        ResumePageRequests.form(data.action, mapOf("resume_id" to data.resumeID, "diff_param" to data.apiName))
            .flatMap { ResumePageRequests.api().getResumeOther(it) }
            .map { it.body() ?: GetResumeOtherResponse(result = "Fail", msg = "讀取失敗") }

    fun saveOther(data: SaveOtherData): Single<SaveResumeOtherFieldResponse> = save(data.action, mapOf(
        "resume_id" to data.resumeID, "diff_param" to data.apiName, "job_content" to data.jobContent,
        "vacation" to data.vacation, "pay_status" to data.payStatus, "min_hope_pay" to data.minHopePay,
        "max_hope_pay" to data.maxHopePay, "current_pay" to data.currentPay, "now_pay" to data.nowPay,
        "job_status" to data.jobStatus, "industry_chooseStr" to data.industryChooseStr,
        "job_desc" to data.jobDescriptionContent, "work_start_status" to data.workStartStatus,
        "work_start_date" to data.workStartDate))

    fun save(action: String, fields: Map<String, String>): Single<SaveResumeOtherFieldResponse> =
        ResumePageRequests.form(action, fields)
            .flatMap { ResumePageRequests.api().saveResumeOther(it) }
            .map { it.body() ?: SaveResumeOtherFieldResponse(result = "Fail", msg = "儲存失敗") }

    /** The sample job description of a job category (getJobDescExp), or "" when there is none. */
    fun getJobDescExample(jobTypeValue: String): Single<String> =
        ResumePageRequests.form("getJobDescExp", mapOf("job_type" to jobTypeValue))
            .flatMap { ResumePageRequests.api().getFields(it) }
            .map { it.body()?.get("text")?.asString ?: "" }

    /** The conditions page's rows, read through the action it was opened with. */
    fun getResumeCondition(data: ResumeConditionData): Single<ResumeSingleDataResponse> =
        single(data.action, mapOf("resume_id" to data.resumeID))

    /** One row of the conditions page read again (its field as diff_param). */
    fun getResumeSingleField(data: GetHandicappedData): Single<ResumeSingleDataResponse> =
        single(data.action, mapOf("resume_id" to data.resumeID, "diff_param" to data.apiName))

    /** The disability page's items and options, read through the action it was opened with. */
    fun getHandicapped(data: GetHandicappedData): Single<GetHandicappedResponse> =
        ResumePageRequests.form(data.action, mapOf("resume_id" to data.resumeID, "diff_param" to data.apiName))
            .flatMap { ResumePageRequests.api().getHandicapped(it) }
            .map { it.body() ?: GetHandicappedResponse(result = "Fail", msg = "讀取失敗") }

    private fun single(action: String, fields: Map<String, String>): Single<ResumeSingleDataResponse> =
        ResumePageRequests.form(action, fields)
            .flatMap { ResumePageRequests.api().getResumeCondition(it) }
            .map { it.body() ?: ResumeSingleDataResponse(result = "Fail", msg = "讀取失敗") }
}
