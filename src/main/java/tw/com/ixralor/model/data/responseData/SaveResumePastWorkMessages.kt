package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 儲存履歷 - 工作經歷 Response messages
 */
data class SaveResumePastWorkMessages(
    /** 工作類型 */
    @SerializedName("job_type")
    val jobType: String = "",

    /** 工作年資 */
    @SerializedName("work_year")
    val workYear: String = "",
)
