package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Eleven independent flags, one per key, each defaulting to false, so any key the payload omits
 * reads as false. Because every parameter has a default, Kotlin also gives this class a
 * no-argument constructor.
 */
data class GetBonusItemsResponseData(
    @JsonFieldName("add_chinese_intro")
    val addChineseIntro: Boolean = false,
    @JsonFieldName("add_english_intro")
    val addEnglishIntro: Boolean = false,
    @JsonFieldName("add_vehicle")
    val addVehicle: Boolean = false,
    @JsonFieldName("add_language")
    val addLanguage: Boolean = false,
    @JsonFieldName("add_expertise")
    val addExpertise: Boolean = false,
    @JsonFieldName("add_license")
    val addLicense: Boolean = false,
    @JsonFieldName("add_other_expertise")
    val addOtherExpertise: Boolean = false,
    @JsonFieldName("add_student_chief")
    val addStudentChief: Boolean = false,
    @JsonFieldName("add_student_community")
    val addStudentCommunity: Boolean = false,
    @JsonFieldName("add_student_competition")
    val addStudentCompetition: Boolean = false,
    @JsonFieldName("add_attachment")
    val addAttachment: Boolean = false
)
