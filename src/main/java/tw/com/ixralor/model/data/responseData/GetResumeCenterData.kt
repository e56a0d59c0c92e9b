/*
 * Carries the resume center payload, which Gson fills from the snake_case JSON keys named in each
 * SerializedName annotation.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key leaves false, an empty string or an empty resume
 * list.
 */
data class GetResumeCenterData(
    @SerializedName("has_default")
    val hasDefault :Boolean = false,

    @SerializedName("mbti_button")
    val mbtiButton :String = "",

    @SerializedName("mbti_content")
    val mbtiContent :String = "",

    @SerializedName("mbti_image_url")
    val mbtiImageUrl :String = "",

    @SerializedName("mbti_title")
    val mbtiTitle :String = "",

    @SerializedName("mbti_url")
    val mbtiUrl :String = "",

    @SerializedName("resume_status")
    val resumeStatus :String = "",

    @SerializedName("resume_is_open")
    val resumeIsOpen :Boolean = false,

    @SerializedName("resumes")
    val resumes :ArrayList<ResumeData> = arrayListOf(),

    @SerializedName("have_id_number")
    val haveIdNumber :Boolean = false
)
