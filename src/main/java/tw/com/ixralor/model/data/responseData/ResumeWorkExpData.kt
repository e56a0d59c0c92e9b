package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One work-experience entry. Each property is bound to the snake_case key named in its
 * JsonFieldName. Every property defaults to a new empty instance, so building this with no
 * arguments leaves no property null.
 */
data class ResumeWorkExpData(
    @JsonFieldName("annual_salary")
    val annualSalary: AnnualSalary = AnnualSalary(),
    @JsonFieldName("company")
    val company: Company = Company(),
    @JsonFieldName("content")
    val content: ResumeWorkExpContent = ResumeWorkExpContent(),
    @JsonFieldName("during")
    val during: During = During(),
    @JsonFieldName("industry")
    val industry: Industry = Industry(),
    @JsonFieldName("job_type")
    val jobType: JobType = JobType(),
    @JsonFieldName("job_grade")
    val jobGrade: JobGrade = JobGrade(),
    @JsonFieldName("job_name")
    val jobName: JobNameData = JobNameData(),
    @JsonFieldName("manage_num")
    val manageNum: ManageNum = ManageNum(),
    @JsonFieldName("manage_response")
    val manageResponse: ManageResponse = ManageResponse(),
    @JsonFieldName("monthly_salary")
    val monthlySalary: MonthlySalary = MonthlySalary(),
    @JsonFieldName("is_hidden_salary")
    val isHiddenSalary: IsHiddenSalary = IsHiddenSalary(),
    @JsonFieldName("scale")
    val scale: Scale = Scale()
)
