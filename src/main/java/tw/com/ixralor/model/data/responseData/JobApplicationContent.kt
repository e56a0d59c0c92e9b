package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

/**
 * Every property has a default, so this can be built with no arguments: text fields start empty,
 * isLogin false and resumeStyle DISABLE.
 */
data class JobApplicationContent (
    @b("is_login")
    var isLogin: Boolean = false,
    @b("resume_info_style")
    var resumeStyle: ResumeStyle = ResumeStyle.DISABLE,
    @b("resume_id")
    var resumeId: String = "",
    @b("job_id")
    var jobId: String = "",
    @b("name")
    var name: String = "",
    @b("resume_name")
    var resumeName: String = "",
    @b("photo_url")
    var photoUrl: String = "",
    @b("work_start")
    var enrollDate: String = "",
    @b("contact_email")
    var contactEmail: String = "",
    @b("contact_phone")
    var contactPhone: String = "",
    @b("apply_content")
    var content: String = "",
    @b("cancel_reason")
    var cancelReason: String = "",
    @b("cancel_title")
    var cancelTitle: String = "",
    @b("message")
    var message: String = ""
)
