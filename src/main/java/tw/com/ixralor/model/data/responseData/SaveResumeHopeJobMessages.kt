package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 儲存履歷 - 期望工作 Response messages
 */
data class SaveResumeHopeJobMessages(
    /** 期望學歷 */
    @JsonFieldName("grade")
    val grade: String = "",

    /** 期望產業 */
    @JsonFieldName("industry")
    val industry: String = "",

    /** 期望職務名稱 */
    @JsonFieldName("job_name")
    val jobName: String = "",

    /** 期望工作型態 */
    @JsonFieldName("job_type")
    val jobType: String = "",

    /** 期望地區 */
    @JsonFieldName("location")
    val location: String = "",

    @JsonFieldName("period")
    val period: String = "",

    /** 期望月薪 */
    @JsonFieldName("salary")
    val salary: String = "",

    /** 期望休假日 */
    @JsonFieldName("vacation")
    val vacation: String = "",

    @JsonFieldName("work_start_type")
    val workStartType: String = "",
)
