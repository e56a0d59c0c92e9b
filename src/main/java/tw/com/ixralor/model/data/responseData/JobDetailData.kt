/*
 * Holds one job's detail record as Gson reads it from a JSON response, with each property bound to
 * its snake_case key by @SerializedName. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor on the JVM, and Gson can build the object through it. A key
 * missing from the JSON then keeps its default: false, 0, 0.0, an empty string, an empty list or a
 * fresh ResumeTipData(). Gson writes fields by reflection, so a key sent as an explicit JSON null
 * stores null, even though every type here is non-null. All properties are val except
 * defaultResumeId, the only one other code can change after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobDetailData (

    @SerializedName("already_apply")
    val alreadyApply: Boolean = false,

    @SerializedName("is_fast_reply")
    val isFastReply: Boolean = false,

    @SerializedName("is_verified")
    val isVerified: Boolean = false,

    @SerializedName("have_prevention")
    val havePrevention: Boolean = false,

    @SerializedName("car_license")
    val carLicense: String = "",

    @SerializedName("company_id")
    val companyId: Int = 0,

    @SerializedName("company_name")
    val companyName: String = "",

    @SerializedName("industry")
    val industry: String = "",

    @SerializedName("staffs")
    val staffs: String = "",

    @SerializedName("scam_tip")
    val scamTip: String = "",

    @SerializedName("company_location")
    val companyLocation: String = "",

    @SerializedName("contact_address")
    val contactAddress: String = "",

    @SerializedName("contact_email")
    val contactEmail: String = "",

    @SerializedName("contact_mobile")
    val contactMobile: String = "",

    @SerializedName("contact_name")
    val contactName: String = "",

    @SerializedName("contact_other")
    val contactOther: String = "",

    @SerializedName("contact_tel")
    val contactTel: String = "",

    @SerializedName("contact_online")
    val contactOnline: String = "",

    @SerializedName("cum_experience")
    val cumExperience: String = "",

    @SerializedName("education")
    val education: String = "",

    @SerializedName("expertise")
    val expertise: String = "",

    @SerializedName("skill")
    val skill: String = "",

    @SerializedName("grade")
    val grade: String = "",

    @SerializedName("identity")
    val identity: String = "",

    @SerializedName("job_address")
    val jobAddress: String = "",

    @SerializedName("mrt")
    val mrt: ArrayList<String> = ArrayList(),

    @SerializedName("job_category")
    val jobCategory: String = "",

    @SerializedName("job_description")
    val jobDescription: String = "",

    @SerializedName("job_features")
    val jobFeatures: ArrayList<String> = ArrayList(),

    @SerializedName("job_name")
    val jobName: String = "",

    @SerializedName("job_update")
    val jobUpdate: String = "",

    @SerializedName("language")
    val language: String = "",

    @SerializedName("latitude")
    val latitude: Double = 0.0,

    @SerializedName("license")
    val license: String = "",

    @SerializedName("longitude")
    val longitude: Double = 0.0,

    @SerializedName("manage_response")
    val manageResponse: String = "",

    @SerializedName("require_people")
    val requirePeople: String = "",

    @SerializedName("salary")
    val salary: String = "",

    @SerializedName("share_link")
    val shareLink: String = "",

    @SerializedName("subject")
    val subject: String = "",

    @SerializedName("text_ads")
    val textAds: ArrayList<TextAd> = ArrayList(),

    @SerializedName("trip")
    val trip: String = "",

    @SerializedName("vacation")
    val vacation: String = "",

    @SerializedName("work_period")
    val workPeriod: String = "",

    @SerializedName("work_start")
    val workStart: String = "",

    @SerializedName("other_condition")
    val otherCondition: String = "",

    @SerializedName("have_resume")
    val haveResume: Boolean = false,

    @SerializedName("job_location_remark")
    val jobLocationRemark: String = "",

    // 薪資發放型態
    @SerializedName("salary_payment_method")
    val salaryPaymentMethod: String = "",

    // 薪資發放日期
    @SerializedName("payday")
    val payday: String = "",

    @SerializedName("work_scheduling_method")
    val workSchedulingMethod: String = "",

    @SerializedName("staff_uniform")
    val staffUniform: String = "",

    @SerializedName("quick_talk")
    val quickTalk: ArrayList<QuickTalk> = ArrayList(),

    @SerializedName("have_self_pay_tip")
    val haveSelfPayTip: Boolean = false,

    @SerializedName("is_blocked")
    val isBlocked: Boolean = false,

    /**
     * 履歷相關的 Tip 資訊
     */
    @SerializedName("resume_tip")
    val resumeTip: ResumeTipData = ResumeTipData(),

    var defaultResumeId: String = ""
)
