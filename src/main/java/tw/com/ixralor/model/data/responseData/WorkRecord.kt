package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field, including both salaries and manageNum, is a String defaulting to empty, so callers
 * cannot assume numeric content or a non-empty value.
 */
data class WorkRecord(
    @JsonFieldName(value = "job")
    val job: String = "",//職稱
    @JsonFieldName(value = "company")
    val company: String = "",//公司
    @JsonFieldName(value = "industry")
    val industry: String = "",//產業
    @JsonFieldName(value = "job_type")
    val jobType: String = "",//工作型態
    @JsonFieldName(value = "during")
    val during: String = "",//在職期間
    @JsonFieldName(value = "monthly_salary")
    val monthlySalary: String = "",//月薪
    @JsonFieldName(value = "annualy_salary")
    val annualySalary: String = "",//年薪
    @JsonFieldName(value = "manage_num")
    val manageNum: String = "",//管理人數
    @JsonFieldName(value = "content")
    val content: String = "",//工作內容
)
