package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, but record_id alone is nullable; default coordinates of 0.0 cannot
 * be told apart from a real 0.0 point.
 */
data class SafetyInterviewData(
    @b_2("record_id")
    var record_id: Int? = 0,
    @b_2("title")
    var title: String = "",
    @b_2("content")
    var content: String = "",
    @b_2("interview_time")
    var interviewTime: String = "",
    @b_2("interview_address")
    var interviewAddress: String = "",
    @b_2("longitude")
    var longitude: Double = 0.0,
    @b_2("latitude")
    var latitude: Double = 0.0,
    @b_2("interview_remark")
    var interviewRemark: String = "",
    @b_2("card_style")
    var cardStyle: String = "",
    @b_2("card_disable_style")
    var cardDisableStyle: String = "",
)
