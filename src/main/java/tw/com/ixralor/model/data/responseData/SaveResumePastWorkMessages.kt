package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 儲存履歷 - 工作經歷 Response messages
 */
data class SaveResumePastWorkMessages(
    /** 工作類型 */
    @JsonFieldName("job_type")
    val jobType: String = "",

    /** 工作年資 */
    @JsonFieldName("work_year")
    val workYear: String = "",
)
