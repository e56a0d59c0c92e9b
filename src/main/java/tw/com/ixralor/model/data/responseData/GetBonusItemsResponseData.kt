/*
 * Holds eleven boolean flags read from the bonus items reply, one per resume addition such as
 * intro text, vehicle, language, expertise, license, student activities and attachments.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when its key is absent, since every parameter having a default gives
 * the class a no-argument constructor for Gson to start from.
 */
data class GetBonusItemsResponseData(
    @SerializedName("add_chinese_intro")
    val addChineseIntro: Boolean = false,
    @SerializedName("add_english_intro")
    val addEnglishIntro: Boolean = false,
    @SerializedName("add_vehicle")
    val addVehicle: Boolean = false,
    @SerializedName("add_language")
    val addLanguage: Boolean = false,
    @SerializedName("add_expertise")
    val addExpertise: Boolean = false,
    @SerializedName("add_license")
    val addLicense: Boolean = false,
    @SerializedName("add_other_expertise")
    val addOtherExpertise: Boolean = false,
    @SerializedName("add_student_chief")
    val addStudentChief: Boolean = false,
    @SerializedName("add_student_community")
    val addStudentCommunity: Boolean = false,
    @SerializedName("add_student_competition")
    val addStudentCompetition: Boolean = false,
    @SerializedName("add_attachment")
    val addAttachment: Boolean = false
)
