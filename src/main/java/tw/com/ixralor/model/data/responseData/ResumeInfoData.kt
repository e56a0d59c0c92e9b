/*
 * Holds one resume parsed from a JSON response. Each property is bound to a snake_case key through
 * Gson's SerializedName, so the Kotlin names can differ from the wire names. Contact details,
 * verification flags, job preferences, intros, MBTI fields and nested record lists all sit in one
 * flat object. The same SchoolRecord element type serves three separate lists: chief, community
 * and competition. For example, parsing {"name":"A","is_card_mode":true} gives name "A" and
 * isCardMode true, while links stays an empty list and isVerifiedEmail stays false.
 */
package tw.com.ixralor.model.data.responseData

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a parameterless JVM constructor
 * that Gson can call. A key absent from the JSON therefore leaves its property at its default: an
 * empty string, an empty list or false. A key sent as JSON null still writes null into the
 * property, so the nullable ones need a null check before use. Equality, hashing and copy come
 * from the data class over all properties, so two parsed resumes are equal only when each field
 * matches.
 */
data class ResumeInfoData(
    @SerializedName("photo_url")
    val photoUrl: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("age")
    val age: String? = "",
    @SerializedName("contact_location")
    val contactLocation: String? = "",
    @SerializedName("identity")
    val identity: String? = "",
    @SerializedName("mobile")
    val mobile: String? = "",
    @SerializedName("is_verified_mobile")
    val isVerifiedMobile: Boolean = false,
    @SerializedName("telephone")
    val telephone: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("is_verified_email")
    val isVerifiedEmail: Boolean = false,
    @SerializedName("links")
    val links: ArrayList<Links>? = arrayListOf(),
    @SerializedName("contact_time")
    val contactTime: String? = "",
    @SerializedName("work_status")
    val workStatus: String? = "",
    @SerializedName("education")
    val education: String? = "",
    @SerializedName("resume_update")
    val resumeUpdate: String? = "",
    @SerializedName("personality_tags")
    val personalityTags: ArrayList<PersonalityTags> = arrayListOf(),
    @SerializedName("covid_vaccination")
    val covidVaccination: String = "",
    @SerializedName("latest_job")
    val latestJob: String = "",
    @SerializedName("mbti_result")
    val mbtiResult: String? = "",
    @SerializedName("mbti_result_icon")
    val mbtiResultIcon: String? = "",
    @SerializedName("mbti_result_url")
    val mbtiResultUrl: String? = "",
    @SerializedName("answers")
    val answers: ArrayList<Answers>? = arrayListOf(),
    @SerializedName("education_record")
    val educationRecord: ArrayList<EducationRecord>? = arrayListOf(),
    @SerializedName("work_record")
    val workRecord: ArrayList<WorkRecord>? = arrayListOf(),
    @SerializedName("total_seniority")
    val totalSeniority: String? = "",
    @SerializedName("seniority_record")
    val seniorityRecord: String? = "",
    @SerializedName("job_name")
    val jobName: String? = "",
    @SerializedName("job_category")
    val jobCategory: String? = "",
    @SerializedName("grade")
    val grade: String? = "",
    @SerializedName("work_period")
    val workPeriod: String? = "",
    @SerializedName("job_location")
    val jobLocation: String? = "",
    @SerializedName("work_start")
    val workStart: String? = "",
    @SerializedName("vacation")
    val vacation: String? = "",
    @SerializedName("hope_payment")
    val hopePayment: String? = "",
    @SerializedName("hope_industry")
    val hopeIndustry: String? = "",
    @SerializedName("drive_car")
    val driveCar: String? = "",
    @SerializedName("drive_license")
    val driveLicense: String? = "",
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("expertise")
    val expertise: String? = "",
    @SerializedName("license")
    val license: String? = "",
    @SerializedName("other_expertise")
    val otherExpertise: String? = "",
    @SerializedName("attachments")
    val attachments: ArrayList<Attachments>? = arrayListOf(),
    @SerializedName("chinese_intro")
    val chineseIntro: String? = "",
    @SerializedName("english_intro")
    val englishIntro: String? = "",
    @SerializedName("school_chief")
    val schoolChief: ArrayList<SchoolRecord>? = arrayListOf(),
    @SerializedName("school_community")
    val schoolCommunity: ArrayList<SchoolRecord>? = arrayListOf(),
    @SerializedName("school_competition")
    val schoolCompetition: ArrayList<SchoolRecord>? = arrayListOf(),
    @SerializedName("is_short_resume")
    val isShortResume: Boolean = false,
    @SerializedName("is_card_mode")
    val isCardMode: Boolean = false,
    @SerializedName("hidden_info_tip")
    val hiddenInfoTip: String = ""
)
