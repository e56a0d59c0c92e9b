package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The interview invitation carried by a chat message ("interview_data"). googleMapDaddrUrl has no
 * key: the repository fills it from address after parsing.
 */
data class InterviewContent(
    @SerializedName("interview_id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("interview_time")
    var date: String = "",
    @SerializedName("interview_address")
    var address: String = "",
    @SerializedName("interview_remark")
    var content: String = "",
    @SerializedName("bottom_button_style")
    var bottomButtonStyle: ButtonStyle = ButtonStyle.EXPIRED,
    var googleMapDaddrUrl: String = ""
)
