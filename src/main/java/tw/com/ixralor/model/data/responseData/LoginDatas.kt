package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance is possible; absent values read as 0, empty
 * string, false or an empty PushSettings, never null.
 */
data class LoginDatas(
    @b_2("default_resume_id")
    val defaultResumeId: Int = 0,
    @b_2("default_resume_name")
    val defaultResumeName: String = "",
    @b_2("email")
    val email: String = "",
    @b_2("location")
    val location: String = "",
    @b_2("login_key")
    val loginKey: String = "",
    @b_2("mobile")
    val mobile: String = "",
    @b_2("name")
    val name: String = "",
    @b_2("photo_url")
    val photoUrl: String = "",
    @b_2("push_settings")
    val pushSettings: PushSettings = PushSettings(),
    @b_2("uuid")
    val uuid: String = "",
    @b_2("have_resume")
    val haveResume: Boolean = false,
    @b_2("resume_completion_text")
    val resumeCompletionText: String = "",
    @b_2("mbti_url")
    val mbtiUrl: String = "",
    @b_2("deny_push_time")
    val denyPushTime: String = "",
)
