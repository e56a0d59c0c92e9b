package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so the class also gets a no-argument constructor. A default value
 * cannot be told apart from a real one: latitude 0.0 with longitude 0.0 is both the default and a
 * valid coordinate, and companyId 0 or an empty string looks the same either way. Each
 * construction builds fresh ArrayLists, but copy() is shallow, so a copy shares its lists with the
 * original. defaultResumeId is the only var and the only property without a key annotation.
 * Because it sits in the primary constructor, changing it changes equals() and hashCode().
 */
data class JobDetailData (

    @b_2("already_apply")
    val alreadyApply: Boolean = false,

    @b_2("is_fast_reply")
    val isFastReply: Boolean = false,

    @b_2("is_verified")
    val isVerified: Boolean = false,

    @b_2("have_prevention")
    val havePrevention: Boolean = false,

    @b_2("car_license")
    val carLicense: String = "",

    @b_2("company_id")
    val companyId: Int = 0,

    @b_2("company_name")
    val companyName: String = "",

    @b_2("industry")
    val industry: String = "",

    @b_2("staffs")
    val staffs: String = "",

    @b_2("scam_tip")
    val scamTip: String = "",

    @b_2("company_location")
    val companyLocation: String = "",

    @b_2("contact_address")
    val contactAddress: String = "",

    @b_2("contact_email")
    val contactEmail: String = "",

    @b_2("contact_mobile")
    val contactMobile: String = "",

    @b_2("contact_name")
    val contactName: String = "",

    @b_2("contact_other")
    val contactOther: String = "",

    @b_2("contact_tel")
    val contactTel: String = "",

    @b_2("contact_online")
    val contactOnline: String = "",

    @b_2("cum_experience")
    val cumExperience: String = "",

    @b_2("education")
    val education: String = "",

    @b_2("expertise")
    val expertise: String = "",

    @b_2("skill")
    val skill: String = "",

    @b_2("grade")
    val grade: String = "",

    @b_2("identity")
    val identity: String = "",

    @b_2("job_address")
    val jobAddress: String = "",

    @b_2("mrt")
    val mrt: ArrayList<String> = ArrayList(),

    @b_2("job_category")
    val jobCategory: String = "",

    @b_2("job_description")
    val jobDescription: String = "",

    @b_2("job_features")
    val jobFeatures: ArrayList<String> = ArrayList(),

    @b_2("job_name")
    val jobName: String = "",

    @b_2("job_update")
    val jobUpdate: String = "",

    @b_2("language")
    val language: String = "",

    @b_2("latitude")
    val latitude: Double = 0.0,

    @b_2("license")
    val license: String = "",

    @b_2("longitude")
    val longitude: Double = 0.0,

    @b_2("manage_response")
    val manageResponse: String = "",

    @b_2("require_people")
    val requirePeople: String = "",

    @b_2("salary")
    val salary: String = "",

    @b_2("share_link")
    val shareLink: String = "",

    @b_2("subject")
    val subject: String = "",

    @b_2("text_ads")
    val textAds: ArrayList<TextAd> = ArrayList(),

    @b_2("trip")
    val trip: String = "",

    @b_2("vacation")
    val vacation: String = "",

    @b_2("work_period")
    val workPeriod: String = "",

    @b_2("work_start")
    val workStart: String = "",

    @b_2("other_condition")
    val otherCondition: String = "",

    @b_2("have_resume")
    val haveResume: Boolean = false,

    @b_2("job_location_remark")
    val jobLocationRemark: String = "",

    // 薪資發放型態
    @b_2("salary_payment_method")
    val salaryPaymentMethod: String = "",

    // 薪資發放日期
    @b_2("payday")
    val payday: String = "",

    @b_2("work_scheduling_method")
    val workSchedulingMethod: String = "",

    @b_2("staff_uniform")
    val staffUniform: String = "",

    @b_2("quick_talk")
    val quickTalk: ArrayList<QuickTalk> = ArrayList(),

    @b_2("have_self_pay_tip")
    val haveSelfPayTip: Boolean = false,

    @b_2("is_blocked")
    val isBlocked: Boolean = false,

    /**
     * 履歷相關的 Tip 資訊
     */
    @b_2("resume_tip")
    val resumeTip: ResumeTipData = ResumeTipData(),

    var defaultResumeId: String = ""
)
