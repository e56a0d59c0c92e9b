/*
 * Holds one string per work-experience field, which Gson reads from the JSON keys named in
 * SerializedName, such as annual_salary and is_hidden_salary.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property, including isHiddenSalary and manageNum, is a String with an empty default.
 * Callers therefore compare text rather than booleans or numbers, and an absent key reads as an
 * empty string.
 */
data class SaveResumeWorkExpMessages(
    @SerializedName("annual_salary")
    val annualSalary: String = "",
    @SerializedName("company")
    val company: String = "",
    @SerializedName("industry")
    val industry: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("during")
    val during: String = "",
    @SerializedName("job")
    val job: String = "",
    @SerializedName("job_type")
    val jobType: String = "",
    @SerializedName("job_grade")
    val jobGrade: String = "",
    @SerializedName("job_name")
    val jobName: String = "",
    @SerializedName("manage_num")
    val manageNum: String = "",
    @SerializedName("monthly_salary")
    val monthlySalary: String = "",
    @SerializedName("is_hidden_salary")
    val isHiddenSalary: String = "",
    @SerializedName("scale")
    val scale: String = ""
)
