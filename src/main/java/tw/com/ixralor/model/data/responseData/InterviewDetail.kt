/*
 * Holds one interview record that Gson builds from a response, with each JSON key mapped to a
 * property through SerializedName. It carries the job, the time and place with coordinates, the
 * contacts, the cancellation text, and the styles for the job-info area and the bottom button.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so callers can change it after parsing. googleMapDaddrUrl has no
 * SerializedName, so Gson matches it only by its field name. The NONE, EXPIRED and empty-string
 * defaults apply when Kotlin code builds the object without those arguments.
 */
data class InterviewDetail(
        @SerializedName("is_login")
        var isLogin: Boolean,

        @SerializedName("job_info_style")
        var jobInfoStyle: JobInfoStyle = JobInfoStyle.NONE,

        @SerializedName("bottom_button_style")
        var bottomButtonStyle: ButtonStyle = ButtonStyle.EXPIRED,

        @SerializedName("job_id")
        var jobId: String,

        @SerializedName("job_name")
        var jobName: String,

        @SerializedName("job_salary")
        var jobSalary: String,

        @SerializedName("interview_time")
        var interviewTime: String,

        @SerializedName("interview_address")
        var interviewAddress: String,

        var googleMapDaddrUrl: String = "",

        @SerializedName("longitude")
        var longitude: String,

        @SerializedName("latitude")
        var latitude: String,

        @SerializedName("contact_name")
        var contactName: String,

        @SerializedName("contact_phone")
        var contactCellphone: String,

        @SerializedName("contact_tel_phone")
        var contactTelephone: String,

        @SerializedName("interview_remark")
        var interviewRemark: String,

        @SerializedName("cancel_reason")
        var cancelReason: String,

        @SerializedName("cancel_title")
        var cancelTitle: String,

        @SerializedName("message")
        var message: String,

        @SerializedName("type")
        var type: String
)
