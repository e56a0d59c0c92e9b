package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Java serialization of this class throws NotSerializableException unless Menu, ListDataType and
 * Data are Serializable too. Only workExp may be null and only it defaults to null; the other
 * lists have no default, so every constructor call must pass them. minSalary and maxSalary carry
 * no key annotation.
 */
data class CheckAppMenu(
    @b("menu_version")
    var menuVersion: Menu = Menu(),
    @b("job_type")
    var jobType: ArrayList<ListDataType<Data>>,
    @b("location")
    var locations: ArrayList<ListDataType<Data>>,
    @b("work_period")
    var workPeriod: ArrayList<Data>,
    @b("vacation")
    var vacation: ArrayList<Data>,
    @b("job_update")
    var jobUpdate: ArrayList<Data>,
    @b("education")
    var education: ArrayList<Data>,
    @b("salary")
    var salary: ArrayList<Data>,
    @b("pt_job_type")
    var ptJobType: ArrayList<Data>,
    @b("job_feature")
    var jobFeature: ArrayList<Data>,
    @b("identity")
    var identity: ArrayList<Data>,
    @b("subject")
    var subject: ArrayList<ListDataType<Data>>,
    @b("mrt")
    var mrt: ArrayList<ListDataType<Data>>,
    @b("district")
    var district: ArrayList<ListDataType<Data>>,
    @b("school")
    var school: ArrayList<ListDataType<Data>>,
    @b("industry")
    var industry: ArrayList<ListDataType<Data>>,
    @b("expertise")
    var expertise: ArrayList<ListDataType<Data>>,
    @b("license")
    var license: ArrayList<ListDataType<ListDataType<Data>>>,
    @b("skill")
    var skill: ArrayList<ListDataType<ListDataType<Data>>>,
    @b("grade")
    var grade: ArrayList<Data>,
    @b("work_exp")
    var workExp: ArrayList<Data>? = null,
    // The resume inputs' option lists (CustomSelection); empty when the menu has none.
    @b("vehicle_license")
    var vehicleLicense: ArrayList<Data> = arrayListOf(),
    @b("vehicle")
    var vehicle: ArrayList<Data> = arrayListOf(),
    @b("company_scale")
    var companyScale: ArrayList<Data> = arrayListOf(),
    @b("manage_num")
    var manageNum: ArrayList<Data> = arrayListOf(),
    @b("resume_vacation")
    var resumeVacation: ArrayList<Data> = arrayListOf(),
    @b("resume_work_start")
    var resumeWorkStart: ArrayList<Data> = arrayListOf(),
    @b("resume_work_period")
    var resumeWorkPeriod: ArrayList<Data> = arrayListOf(),
    @b("resume_grade")
    var resumeGrade: ArrayList<Data> = arrayListOf(),
    @b("experience")
    var experience: ArrayList<Data> = arrayListOf(),
    @b("resume_education")
    var resumeEducation: ArrayList<Data> = arrayListOf(),
    @b("education_status")
    var educationStatus: ArrayList<Data> = arrayListOf(),
    @b("company_feature")
    var companyFeature: ArrayList<Data> = arrayListOf(),
    @b("traffic_time")
    var trafficTime: ArrayList<Data> = arrayListOf(),
    @b("salary_payment_method")
    var salaryPaymentMethod: ArrayList<Data> = arrayListOf(),
    @b("work_scheduling_method")
    var workSchedulingMethod: ArrayList<Data> = arrayListOf(),
    @b("work_period_interval")
    var workPeriodInterval: ArrayList<Data> = arrayListOf(),
    @b("id_card_type")
    var idCardType: ArrayList<Data> = arrayListOf(),
    // The personality tag picker's two lists (ids below 28 personality, the rest attitude).
    @b("personality_tags")
    var personalityTags: ArrayList<Data> = arrayListOf(),
    @b("attitude_tags")
    var attitudeTags: ArrayList<Data> = arrayListOf(),
    // The language page's level groups, each with its languages at each level.
    @b("language_level")
    var languageLevel: ArrayList<ListDataType<LanguageLevelItem>>? = null,
    var minSalary: String = "",
    var maxSalary: String = "",
    @b("work_after_year")
    var workAfterYear: Boolean = false
): Serializable
