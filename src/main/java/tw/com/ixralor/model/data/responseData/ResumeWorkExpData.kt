package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * One work-experience entry. Each property is bound to the snake_case key named in its
 * SerializedName. Every property defaults to a new empty instance, so building this with no
 * arguments leaves no property null.
 */
data class ResumeWorkExpData(
    @SerializedName("annual_salary")
    val annualSalary: AnnualSalary = AnnualSalary(),
    @SerializedName("company")
    val company: Company = Company(),
    @SerializedName("content")
    val content: ResumeWorkExpContent = ResumeWorkExpContent(),
    @SerializedName("during")
    val during: During = During(),
    @SerializedName("industry")
    val industry: Industry = Industry(),
    @SerializedName("job_type")
    val jobType: JobType = JobType(),
    @SerializedName("job_grade")
    val jobGrade: JobGrade = JobGrade(),
    @SerializedName("job_name")
    val jobName: JobNameData = JobNameData(),
    @SerializedName("manage_num")
    val manageNum: ManageNum = ManageNum(),
    @SerializedName("manage_response")
    val manageResponse: ManageResponse = ManageResponse(),
    @SerializedName("monthly_salary")
    val monthlySalary: MonthlySalary = MonthlySalary(),
    @SerializedName("is_hidden_salary")
    val isHiddenSalary: IsHiddenSalary = IsHiddenSalary(),
    @SerializedName("scale")
    val scale: Scale = Scale()
)
