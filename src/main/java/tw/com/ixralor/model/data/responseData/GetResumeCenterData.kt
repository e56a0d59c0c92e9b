package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetResumeCenterData(
    @JsonFieldName("has_default")
    val hasDefault :Boolean = false,

    @JsonFieldName("mbti_button")
    val mbtiButton :String = "",

    @JsonFieldName("mbti_content")
    val mbtiContent :String = "",

    @JsonFieldName("mbti_image_url")
    val mbtiImageUrl :String = "",

    @JsonFieldName("mbti_title")
    val mbtiTitle :String = "",

    @JsonFieldName("mbti_url")
    val mbtiUrl :String = "",

    @JsonFieldName("resume_status")
    val resumeStatus :String = "",

    @JsonFieldName("resume_is_open")
    val resumeIsOpen :Boolean = false,

    @JsonFieldName("resumes")
    val resumes :ArrayList<ResumeData> = arrayListOf(),

    @JsonFieldName("have_id_number")
    val haveIdNumber :Boolean = false
)
