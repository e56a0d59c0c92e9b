package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * GetResumeEditIndexResponse Data Model
 */
data class GetResumeEditIndexResponseData(
    /**
     * 履歷是否公開
     */
    @b_2("is_open")
    val isOpen: Boolean = false,

    /**
     * 是否為預設履歷
     */
    @b_2("is_default")
    val isDefault: Boolean = false,

    /**
     * 履歷名稱
     */
    @b_2("resume_name")
    val resumeName: String = "",

    /**
     * 照片url
     */
    @b_2("photo_url")
    var photoUrl: String = "",

    /**
     * 姓名
     */
    @b_2("name")
    val name: String = "",

    /**
     * 聯絡方式是否已驗證
     */
    @b_2("contact_info_is_verified")
    val contactInfoIsVerified: Boolean = false,

    /**
     * 個人資料
     */
    @b_2("profile_info")
    val profileInfo: String = "",

    /**
     * 人格特質標籤
     */
    @b_2("personality_tags")
    val personalityTags: ArrayList<GetResumeEditIndexResponsePersonalityTags> = arrayListOf(),

    /**
     * 履歷完整度顯示星星數
     */
    @b_2("star")
    val star: Int = 0,

    /**
     * 星星數提示文字
     */
    @b_2("star_tip")
    val starTip: String = "",

    /**
     * 星星數的任務列表
     */
    @b_2("star_missions")
    val starMissions: ArrayList<GetResumeEditIndexResponseStarMissions> = arrayListOf(),

    /**
     * 指引任務
     */
    @b_2("guide_missions")
    val guideMissions: ArrayList<GetResumeEditIndexResponseGuideMissions> = arrayListOf(),

    /**
     * 個人資料是否出現驚嘆號
     */
    @b_2("profile_info_have_warning")
    val profileInfoHaveWarning: Boolean = false,

    /**
     * 個人資料備註文字
     */
    @b_2("profile_info_remind_text")
    val profileInfoRemindText: String = "",

    /**
     * 學歷資料
     */
    @b_2("educations")
    val educations: GetResumeEditIndexResponseEducations = GetResumeEditIndexResponseEducations(),

    /**
     * 學歷是否出現驚嘆號
     */
    @b_2("profile_education_have_warning")
    val profileEducationHaveWarning: Boolean = false,

    /**
     * 工作經歷資料
     */
    @b_2("experiences")
    val experiences: GetResumeEditIndexResponseExperiences = GetResumeEditIndexResponseExperiences(),

    /**
     * 工作經驗是否出現驚嘆號
     */
    @b_2("profile_experience_have_warning")
    val profileExperienceHaveWarning: Boolean = false,

    /**
     * 求職條件
     */
    @b_2("hope_job")
    val hopeJob: String = "",

    /**
     * 期望工作時段
     */
    @b_2("work_period")
    val workPeriod: String = "",

    /**
     * 可到職日
     */
    @b_2("work_start")
    val workStart: String = "",

    /**
     * 求職條件是否出現驚嘆號
     */
    @b_2("profile_condition_have_warning")
    val profileConditionHaveWarning: Boolean = false,

    /**
     * 交通工具資料
     */
    @b_2("vehicles")
    val vehicles: ArrayList<GetResumeEditIndexResponseVehicle> = arrayListOf(),

    /**
     * 外語能力資料
     */
    @b_2("languages")
    val languages: ArrayList<GetResumeEditIndexResponseLanguage> = arrayListOf(),

    /**
     * 電腦專長資料
     */
    @b_2("expertises")
    val expertises: GetResumeEditIndexResponseExpertises = GetResumeEditIndexResponseExpertises(),

    /**
     * 證照資料
     */
    @b_2("licenses")
    val licenses: GetResumeEditIndexResponseLicenses = GetResumeEditIndexResponseLicenses(),

    /**
     * 其他專長備註資料
     */
    @b_2("other_expertise")
    val otherExpertise: String = "",

    /**
     * 中文自傳資料
     */
    @b_2("chinese_intro")
    val chineseIntro: String = "",

    /**
     * 英文自傳資料
     */
    @b_2("english_intro")
    val englishIntro: String = "",

    /**
     * 其他附件資料
     */
    @b_2("attachments")
    val attachments: ArrayList<GetResumeEditIndexResponseAttachment> = arrayListOf(),

    /**
     * 學生會幹部資料
     */
    @b_2("student_chief")
    val studentChief: GetResumeEditIndexResponseStudentChief = GetResumeEditIndexResponseStudentChief(),

    /**
     * 社團資料
     */
    @b_2("student_community")
    val studentCommunity: GetResumeEditIndexResponseStudentCommunity = GetResumeEditIndexResponseStudentCommunity(),

    /**
     * 競賽資料
     */
    @b_2("student_competition")
    val studentCompetition: GetResumeEditIndexResponseStudentCompetition = GetResumeEditIndexResponseStudentCompetition(),

    /**
     * 是否有獎勵
     */
    @b_2("have_bonus")
    val haveBonus: Boolean = false,

    /**
     * 是否送出 Kochava 事件
     */
    @b_2("send_kochava")
    val sendKochava: Boolean = false,

    /**
     * 履歷評分
     */
    @b_2("resume_score")
    val resumeScore: Int = 0,

    /**
     * 聯絡方式
     */
    @b_2("contact_info")
    var contactInfo: String = "",
)
