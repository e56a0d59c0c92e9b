/*
 * Holds the option lists from a menu response, filled from JSON by Gson through each property's
 * @SerializedName key. Most properties are flat lists of Data. Those wrapped in ListDataType add
 * one grouping level, and license and skill add two. Next to the lists sit the menu version, two
 * salary strings and the work_after_year flag. Because the class implements Serializable, writing
 * it with Java serialization succeeds only if every Menu, Data, ListDataType and LanguageLevelItem
 * it holds is serializable too.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckAppMenu(
    @SerializedName("menu_version")
    var menuVersion: Menu = Menu(),
    @SerializedName("job_type")
    var jobType: ArrayList<ListDataType<Data>>,
    @SerializedName("location")
    var locations: ArrayList<ListDataType<Data>>,
    @SerializedName("work_period")
    var workPeriod: ArrayList<Data>,
    @SerializedName("vacation")
    var vacation: ArrayList<Data>,
    @SerializedName("job_update")
    var jobUpdate: ArrayList<Data>,
    @SerializedName("education")
    var education: ArrayList<Data>,
    @SerializedName("salary")
    var salary: ArrayList<Data>,
    @SerializedName("pt_job_type")
    var ptJobType: ArrayList<Data>,
    @SerializedName("job_feature")
    var jobFeature: ArrayList<Data>,
    @SerializedName("identity")
    var identity: ArrayList<Data>,
    @SerializedName("subject")
    var subject: ArrayList<ListDataType<Data>>,
    @SerializedName("mrt")
    var mrt: ArrayList<ListDataType<Data>>,
    @SerializedName("district")
    var district: ArrayList<ListDataType<Data>>,
    @SerializedName("school")
    var school: ArrayList<ListDataType<Data>>,
    @SerializedName("industry")
    var industry: ArrayList<ListDataType<Data>>,
    @SerializedName("expertise")
    var expertise: ArrayList<ListDataType<Data>>,
    @SerializedName("license")
    var license: ArrayList<ListDataType<ListDataType<Data>>>,
    @SerializedName("skill")
    var skill: ArrayList<ListDataType<ListDataType<Data>>>,
    @SerializedName("grade")
    var grade: ArrayList<Data>,
    @SerializedName("work_exp")
    var workExp: ArrayList<Data>? = null,
    // The resume inputs' option lists (CustomSelection); empty when the menu has none.
    @SerializedName("vehicle_license")
    var vehicleLicense: ArrayList<Data> = arrayListOf(),
    @SerializedName("vehicle")
    var vehicle: ArrayList<Data> = arrayListOf(),
    @SerializedName("company_scale")
    var companyScale: ArrayList<Data> = arrayListOf(),
    @SerializedName("manage_num")
    var manageNum: ArrayList<Data> = arrayListOf(),
    @SerializedName("resume_vacation")
    var resumeVacation: ArrayList<Data> = arrayListOf(),
    @SerializedName("resume_work_start")
    var resumeWorkStart: ArrayList<Data> = arrayListOf(),
    @SerializedName("resume_work_period")
    var resumeWorkPeriod: ArrayList<Data> = arrayListOf(),
    @SerializedName("resume_grade")
    var resumeGrade: ArrayList<Data> = arrayListOf(),
    @SerializedName("experience")
    var experience: ArrayList<Data> = arrayListOf(),
    @SerializedName("resume_education")
    var resumeEducation: ArrayList<Data> = arrayListOf(),
    @SerializedName("education_status")
    var educationStatus: ArrayList<Data> = arrayListOf(),
    @SerializedName("company_feature")
    var companyFeature: ArrayList<Data> = arrayListOf(),
    @SerializedName("traffic_time")
    var trafficTime: ArrayList<Data> = arrayListOf(),
    @SerializedName("salary_payment_method")
    var salaryPaymentMethod: ArrayList<Data> = arrayListOf(),
    @SerializedName("work_scheduling_method")
    var workSchedulingMethod: ArrayList<Data> = arrayListOf(),
    @SerializedName("work_period_interval")
    var workPeriodInterval: ArrayList<Data> = arrayListOf(),
    @SerializedName("id_card_type")
    var idCardType: ArrayList<Data> = arrayListOf(),
    // The personality tag picker's two lists (ids below 28 personality, the rest attitude).
    @SerializedName("personality_tags")
    var personalityTags: ArrayList<Data> = arrayListOf(),
    @SerializedName("attitude_tags")
    var attitudeTags: ArrayList<Data> = arrayListOf(),
    // The language page's level groups, each with its languages at each level.
    @SerializedName("language_level")
    var languageLevel: ArrayList<ListDataType<LanguageLevelItem>>? = null,
    var minSalary: String = "",
    var maxSalary: String = "",
    @SerializedName("work_after_year")
    var workAfterYear: Boolean = false
): Serializable
