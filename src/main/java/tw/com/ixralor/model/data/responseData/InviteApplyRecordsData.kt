package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

//職缺邀請
data class InviteApplyRecordsData(
    @JsonFieldName("company_name") val companyName: String = "",
    @JsonFieldName("grade") val grade: String = "",
    @JsonFieldName("id") val id: Int = 0,
    @JsonFieldName("is_verified") val isVerified: Boolean = true,
    @JsonFieldName("job_address") val jobAddress: String = "",
    @JsonFieldName("job_id") val jobId: Int = 0,
    @JsonFieldName("job_name") val jobName: String = "",
    @JsonFieldName("mrt") val mrt: ArrayList<String> = ArrayList(),
    @JsonFieldName("salary") val salary: String = "",
    @JsonFieldName("salary_method") val salaryMethod: String = "",
    @JsonFieldName("staff_uniform") val staffUniform: String = "",
    @JsonFieldName("work_period") val workPeriod: String = "",
    var isAlreadyDeny : Boolean = false //是否已經婉拒過
)
