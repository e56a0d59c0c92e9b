package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Salary, headcount and the hidden-salary flag are typed String like the rest, all defaulting to
 * empty. Each annotation maps the snake_case JSON key to its property.
 */
data class SaveResumeWorkExpMessages(
    @JsonFieldName("annual_salary")
    val annualSalary: String = "",
    @JsonFieldName("company")
    val company: String = "",
    @JsonFieldName("industry")
    val industry: String = "",
    @JsonFieldName("content")
    val content: String = "",
    @JsonFieldName("during")
    val during: String = "",
    @JsonFieldName("job")
    val job: String = "",
    @JsonFieldName("job_type")
    val jobType: String = "",
    @JsonFieldName("job_grade")
    val jobGrade: String = "",
    @JsonFieldName("job_name")
    val jobName: String = "",
    @JsonFieldName("manage_num")
    val manageNum: String = "",
    @JsonFieldName("monthly_salary")
    val monthlySalary: String = "",
    @JsonFieldName("is_hidden_salary")
    val isHiddenSalary: String = "",
    @JsonFieldName("scale")
    val scale: String = ""
)
