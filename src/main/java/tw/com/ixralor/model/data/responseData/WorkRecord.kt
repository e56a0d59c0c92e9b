/*
 * Holds one work history entry that Gson reads from JSON. Each snake_case key is mapped to its
 * property through SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves that field as an empty
 * string. Salary and head-count fields are kept as text, not numbers.
 */
data class WorkRecord(
    @SerializedName(value = "job")
    val job: String = "",//職稱
    @SerializedName(value = "company")
    val company: String = "",//公司
    @SerializedName(value = "industry")
    val industry: String = "",//產業
    @SerializedName(value = "job_type")
    val jobType: String = "",//工作型態
    @SerializedName(value = "during")
    val during: String = "",//在職期間
    @SerializedName(value = "monthly_salary")
    val monthlySalary: String = "",//月薪
    @SerializedName(value = "annualy_salary")
    val annualySalary: String = "",//年薪
    @SerializedName(value = "manage_num")
    val manageNum: String = "",//管理人數
    @SerializedName(value = "content")
    val content: String = "",//工作內容
)
