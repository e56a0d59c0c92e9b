package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//職缺邀請
data class InviteApplyRecordsData(
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("grade") val grade: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("is_verified") val isVerified: Boolean = true,
    @SerializedName("job_address") val jobAddress: String = "",
    @SerializedName("job_id") val jobId: Int = 0,
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("mrt") val mrt: ArrayList<String> = ArrayList(),
    @SerializedName("salary") val salary: String = "",
    @SerializedName("salary_method") val salaryMethod: String = "",
    @SerializedName("staff_uniform") val staffUniform: String = "",
    @SerializedName("work_period") val workPeriod: String = "",
    var isAlreadyDeny : Boolean = false //是否已經婉拒過
)
