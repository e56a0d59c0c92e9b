/*
 * Holds a resume's visibility and matching switches as decoded from JSON, each property bound to
 * its snake_case key through Gson's SerializedName, with MBTI display state and five numbered
 * industry-hiding flags kept as separate booleans.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; a
 * key absent from the JSON then keeps its default, such as true for resume_is_open or an empty
 * mbti_result.
 */
data class GetResumeSettingResponseData(
    @SerializedName("resume_is_open")
    var resumeIsOpen: Boolean = true,

    @SerializedName("match_is_open")
    var matchIsOpen: Boolean = true,

    @SerializedName("recommend_is_open")
    var recommendIsOpen: Boolean = true,

    @SerializedName("have_mbti_switch")
    var haveMBTISwitch: Boolean = true,

    @SerializedName("show_mbti_is_open")
    var showMBTIIsOpen: Boolean = false,

    @SerializedName("mbti_result")
    var mbtiResult: String = "",

    @SerializedName("hidden_industry_1_is_open")
    var hiddenIndustry1IsOpen: Boolean = false,

    @SerializedName("hidden_industry_2_is_open")
    var hiddenIndustry2IsOpen: Boolean = false,

    @SerializedName("hidden_industry_3_is_open")
    var hiddenIndustry3IsOpen: Boolean = false,

    @SerializedName("hidden_industry_4_is_open")
    var hiddenIndustry4IsOpen: Boolean = false,

    @SerializedName("hidden_industry_5_is_open")
    var hiddenIndustry5IsOpen: Boolean = false
)
