/*
 * Holds the parsed Gson reply for editing a safety interview: company and job names, nested
 * address, area, remark and time objects, login and verification flags, and a message with its
 * data and style. Each JSON key maps to a property through @SerializedName. Because every
 * parameter has a default, a key missing from the JSON keeps its default instead of becoming null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.responseData.InterviewAddress
import tw.com.ixralor.model.data.responseData.InterviewArea
import tw.com.ixralor.model.data.responseData.InterviewRemark
import tw.com.ixralor.model.data.responseData.InterviewTime
import tw.com.ixralor.model.data.responseData.MessageData

/**
 * If the is_login or is_verified key is absent, the flag reads as true.
 */
data class GetSafetyInterviewEditResponse(
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("interview_address") val interviewAddress: InterviewAddress = InterviewAddress(),
    @SerializedName("interview_area") val interviewArea: InterviewArea = InterviewArea(),
    @SerializedName("interview_remark") val interviewRemark: InterviewRemark = InterviewRemark(),
    @SerializedName("interview_time") val interviewTime: InterviewTime = InterviewTime(),
    @SerializedName("is_login") val isLogin: Boolean = true,
    @SerializedName("is_verified") val isVerified: Boolean = true,
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = ""
)
