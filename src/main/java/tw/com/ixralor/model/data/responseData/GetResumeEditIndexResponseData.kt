package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * GetResumeEditIndexResponse Data Model
 */
data class GetResumeEditIndexResponseData(
    /**
     * 履歷是否公開
     */
    @SerializedName("is_open")
    val isOpen: Boolean = false,

    /**
     * 是否為預設履歷
     */
    @SerializedName("is_default")
    val isDefault: Boolean = false,

    /**
     * 履歷名稱
     */
    @SerializedName("resume_name")
    val resumeName: String = "",

    /**
     * 照片url
     */
    @SerializedName("photo_url")
    var photoUrl: String = "",

    /**
     * 姓名
     */
    @SerializedName("name")
    val name: String = "",

    /**
     * 聯絡方式是否已驗證
     */
    @SerializedName("contact_info_is_verified")
    val contactInfoIsVerified: Boolean = false,

    /**
     * 個人資料
     */
    @SerializedName("profile_info")
    val profileInfo: String = "",

    /**
     * 人格特質標籤
     */
    @SerializedName("personality_tags")
    val personalityTags: ArrayList<GetResumeEditIndexResponsePersonalityTags> = arrayListOf(),

    /**
     * 履歷完整度顯示星星數
     */
    @SerializedName("star")
    val star: Int = 0,

    /**
     * 星星數提示文字
     */
    @SerializedName("star_tip")
    val starTip: String = "",

    /**
     * 星星數的任務列表
     */
    @SerializedName("star_missions")
    val starMissions: ArrayList<GetResumeEditIndexResponseStarMissions> = arrayListOf(),

    /**
     * 指引任務
     */
    @SerializedName("guide_missions")
    val guideMissions: ArrayList<GetResumeEditIndexResponseGuideMissions> = arrayListOf(),

    /**
     * 個人資料是否出現驚嘆號
     */
    @SerializedName("profile_info_have_warning")
    val profileInfoHaveWarning: Boolean = false,

    /**
     * 個人資料備註文字
     */
    @SerializedName("profile_info_remind_text")
    val profileInfoRemindText: String = "",

    /**
     * 學歷資料
     */
    @SerializedName("educations")
    val educations: GetResumeEditIndexResponseEducations = GetResumeEditIndexResponseEducations(),

    /**
     * 學歷是否出現驚嘆號
     */
    @SerializedName("profile_education_have_warning")
    val profileEducationHaveWarning: Boolean = false,

    /**
     * 工作經歷資料
     */
    @SerializedName("experiences")
    val experiences: GetResumeEditIndexResponseExperiences = GetResumeEditIndexResponseExperiences(),

    /**
     * 工作經驗是否出現驚嘆號
     */
    @SerializedName("profile_experience_have_warning")
    val profileExperienceHaveWarning: Boolean = false,

    /**
     * 求職條件
     */
    @SerializedName("hope_job")
    val hopeJob: String = "",

    /**
     * 期望工作時段
     */
    @SerializedName("work_period")
    val workPeriod: String = "",

    /**
     * 可到職日
     */
    @SerializedName("work_start")
    val workStart: String = "",

    /**
     * 求職條件是否出現驚嘆號
     */
    @SerializedName("profile_condition_have_warning")
    val profileConditionHaveWarning: Boolean = false,

    /**
     * 交通工具資料
     */
    @SerializedName("vehicles")
    val vehicles: ArrayList<GetResumeEditIndexResponseVehicle> = arrayListOf(),

    /**
     * 外語能力資料
     */
    @SerializedName("languages")
    val languages: ArrayList<GetResumeEditIndexResponseLanguage> = arrayListOf(),

    /**
     * 電腦專長資料
     */
    @SerializedName("expertises")
    val expertises: GetResumeEditIndexResponseExpertises = GetResumeEditIndexResponseExpertises(),

    /**
     * 證照資料
     */
    @SerializedName("licenses")
    val licenses: GetResumeEditIndexResponseLicenses = GetResumeEditIndexResponseLicenses(),

    /**
     * 其他專長備註資料
     */
    @SerializedName("other_expertise")
    val otherExpertise: String = "",

    /**
     * 中文自傳資料
     */
    @SerializedName("chinese_intro")
    val chineseIntro: String = "",

    /**
     * 英文自傳資料
     */
    @SerializedName("english_intro")
    val englishIntro: String = "",

    /**
     * 其他附件資料
     */
    @SerializedName("attachments")
    val attachments: ArrayList<GetResumeEditIndexResponseAttachment> = arrayListOf(),

    /**
     * 學生會幹部資料
     */
    @SerializedName("student_chief")
    val studentChief: GetResumeEditIndexResponseStudentChief = GetResumeEditIndexResponseStudentChief(),

    /**
     * 社團資料
     */
    @SerializedName("student_community")
    val studentCommunity: GetResumeEditIndexResponseStudentCommunity = GetResumeEditIndexResponseStudentCommunity(),

    /**
     * 競賽資料
     */
    @SerializedName("student_competition")
    val studentCompetition: GetResumeEditIndexResponseStudentCompetition = GetResumeEditIndexResponseStudentCompetition(),

    /**
     * 是否有獎勵
     */
    @SerializedName("have_bonus")
    val haveBonus: Boolean = false,

    /**
     * 是否送出 Kochava 事件
     */
    @SerializedName("send_kochava")
    val sendKochava: Boolean = false,

    /**
     * 履歷評分
     */
    @SerializedName("resume_score")
    val resumeScore: Int = 0,

    /**
     * 聯絡方式
     */
    @SerializedName("contact_info")
    var contactInfo: String = "",
)
