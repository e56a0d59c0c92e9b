/*
 * Holds one safety interview record as read from JSON by Gson, with text fields, a longitude and
 * latitude pair, a remark and two card style strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-argument constructor and keys absent from
 * the JSON keep these defaults; record_id alone has a nullable type.
 */
data class SafetyInterviewData(
    @SerializedName("record_id")
    var record_id: Int? = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("interview_time")
    var interviewTime: String = "",
    @SerializedName("interview_address")
    var interviewAddress: String = "",
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("interview_remark")
    var interviewRemark: String = "",
    @SerializedName("card_style")
    var cardStyle: String = "",
    @SerializedName("card_disable_style")
    var cardDisableStyle: String = "",
)
