/*
 * Carries one job application as read from a JSON response through Gson, with each property bound
 * to its snake_case key by @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a missing key leaves false, ResumeStyle.DISABLE or an empty
 * string; note that work_start fills enrollDate, resume_info_style fills resumeStyle and
 * apply_content fills content.
 */
data class JobApplicationContent (
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("resume_info_style")
    var resumeStyle: ResumeStyle = ResumeStyle.DISABLE,
    @SerializedName("resume_id")
    var resumeId: String = "",
    @SerializedName("job_id")
    var jobId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("resume_name")
    var resumeName: String = "",
    @SerializedName("photo_url")
    var photoUrl: String = "",
    @SerializedName("work_start")
    var enrollDate: String = "",
    @SerializedName("contact_email")
    var contactEmail: String = "",
    @SerializedName("contact_phone")
    var contactPhone: String = "",
    @SerializedName("apply_content")
    var content: String = "",
    @SerializedName("cancel_reason")
    var cancelReason: String = "",
    @SerializedName("cancel_title")
    var cancelTitle: String = "",
    @SerializedName("message")
    var message: String = ""
)
