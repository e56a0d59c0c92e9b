package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.responseData.InterviewAddress
import tw.com.ixralor.model.data.responseData.InterviewArea
import tw.com.ixralor.model.data.responseData.InterviewRemark
import tw.com.ixralor.model.data.responseData.InterviewTime
import tw.com.ixralor.model.data.responseData.MessageData

/**
 * Every property has a default, so the class can be built with no arguments. Such an instance has
 * empty strings, new nested objects, and isLogin and isVerified both true rather than false.
 */
data class GetSafetyInterviewEditResponse(
    @b_2("company_name") val companyName: String = "",
    @b_2("interview_address") val interviewAddress: InterviewAddress = InterviewAddress(),
    @b_2("interview_area") val interviewArea: InterviewArea = InterviewArea(),
    @b_2("interview_remark") val interviewRemark: InterviewRemark = InterviewRemark(),
    @b_2("interview_time") val interviewTime: InterviewTime = InterviewTime(),
    @b_2("is_login") val isLogin: Boolean = true,
    @b_2("is_verified") val isVerified: Boolean = true,
    @b_2("job_name") val jobName: String = "",
    @b_2("message") val message: String = "",
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("message_style") val messageStyle: String = ""
)
