package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 儲存履歷 - 期望工作 Response messages
 */
data class SaveResumeHopeJobMessages(
    /** 期望學歷 */
    @SerializedName("grade")
    val grade: String = "",

    /** 期望產業 */
    @SerializedName("industry")
    val industry: String = "",

    /** 期望職務名稱 */
    @SerializedName("job_name")
    val jobName: String = "",

    /** 期望工作型態 */
    @SerializedName("job_type")
    val jobType: String = "",

    /** 期望地區 */
    @SerializedName("location")
    val location: String = "",

    @SerializedName("period")
    val period: String = "",

    /** 期望月薪 */
    @SerializedName("salary")
    val salary: String = "",

    /** 期望休假日 */
    @SerializedName("vacation")
    val vacation: String = "",

    @SerializedName("work_start_type")
    val workStartType: String = "",
)
