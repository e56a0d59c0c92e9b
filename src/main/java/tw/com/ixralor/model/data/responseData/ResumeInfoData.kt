package tw.com.ixralor.model.data.responseData

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor for this class.
 * Defaults apply only when an argument is omitted. An explicit null still lands in the nullable
 * fields, so callers must null-check them even though they default to empty. Only personalityTags,
 * covidVaccination, latestJob, hiddenInfoTip and the Boolean flags reject null. The lists are
 * mutable ArrayLists, and copy() keeps the same list instances, so changing a list on a copy also
 * changes the source. equals and hashCode compare every property, including list contents.
 */
data class ResumeInfoData(
    @b_2("photo_url")
    val photoUrl: String? = "",
    @b_2("name")
    val name: String? = "",
    @b_2("gender")
    val gender: String? = "",
    @b_2("age")
    val age: String? = "",
    @b_2("contact_location")
    val contactLocation: String? = "",
    @b_2("identity")
    val identity: String? = "",
    @b_2("mobile")
    val mobile: String? = "",
    @b_2("is_verified_mobile")
    val isVerifiedMobile: Boolean = false,
    @b_2("telephone")
    val telephone: String? = "",
    @b_2("email")
    val email: String? = "",
    @b_2("is_verified_email")
    val isVerifiedEmail: Boolean = false,
    @b_2("links")
    val links: ArrayList<Links>? = arrayListOf(),
    @b_2("contact_time")
    val contactTime: String? = "",
    @b_2("work_status")
    val workStatus: String? = "",
    @b_2("education")
    val education: String? = "",
    @b_2("resume_update")
    val resumeUpdate: String? = "",
    @b_2("personality_tags")
    val personalityTags: ArrayList<PersonalityTags> = arrayListOf(),
    @b_2("covid_vaccination")
    val covidVaccination: String = "",
    @b_2("latest_job")
    val latestJob: String = "",
    @b_2("mbti_result")
    val mbtiResult: String? = "",
    @b_2("mbti_result_icon")
    val mbtiResultIcon: String? = "",
    @b_2("mbti_result_url")
    val mbtiResultUrl: String? = "",
    @b_2("answers")
    val answers: ArrayList<Answers>? = arrayListOf(),
    @b_2("education_record")
    val educationRecord: ArrayList<EducationRecord>? = arrayListOf(),
    @b_2("work_record")
    val workRecord: ArrayList<WorkRecord>? = arrayListOf(),
    @b_2("total_seniority")
    val totalSeniority: String? = "",
    @b_2("seniority_record")
    val seniorityRecord: String? = "",
    @b_2("job_name")
    val jobName: String? = "",
    @b_2("job_category")
    val jobCategory: String? = "",
    @b_2("grade")
    val grade: String? = "",
    @b_2("work_period")
    val workPeriod: String? = "",
    @b_2("job_location")
    val jobLocation: String? = "",
    @b_2("work_start")
    val workStart: String? = "",
    @b_2("vacation")
    val vacation: String? = "",
    @b_2("hope_payment")
    val hopePayment: String? = "",
    @b_2("hope_industry")
    val hopeIndustry: String? = "",
    @b_2("drive_car")
    val driveCar: String? = "",
    @b_2("drive_license")
    val driveLicense: String? = "",
    @b_2("language")
    val language: String? = "",
    @b_2("expertise")
    val expertise: String? = "",
    @b_2("license")
    val license: String? = "",
    @b_2("other_expertise")
    val otherExpertise: String? = "",
    @b_2("attachments")
    val attachments: ArrayList<Attachments>? = arrayListOf(),
    @b_2("chinese_intro")
    val chineseIntro: String? = "",
    @b_2("english_intro")
    val englishIntro: String? = "",
    @b_2("school_chief")
    val schoolChief: ArrayList<SchoolRecord>? = arrayListOf(),
    @b_2("school_community")
    val schoolCommunity: ArrayList<SchoolRecord>? = arrayListOf(),
    @b_2("school_competition")
    val schoolCompetition: ArrayList<SchoolRecord>? = arrayListOf(),
    @b_2("is_short_resume")
    val isShortResume: Boolean = false,
    @b_2("is_card_mode")
    val isCardMode: Boolean = false,
    @b_2("hidden_info_tip")
    val hiddenInfoTip: String = ""
)
