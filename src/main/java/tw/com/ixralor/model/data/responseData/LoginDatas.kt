/*
 * Maps the login response JSON onto one immutable record through Gson, with each property bound to
 * its snake_case key by @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Any key missing from
 * the JSON then keeps 0, false, an empty string or a new PushSettings.
 */
data class LoginDatas(
    @SerializedName("default_resume_id")
    val defaultResumeId: Int = 0,
    @SerializedName("default_resume_name")
    val defaultResumeName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("login_key")
    val loginKey: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("photo_url")
    val photoUrl: String = "",
    @SerializedName("push_settings")
    val pushSettings: PushSettings = PushSettings(),
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("have_resume")
    val haveResume: Boolean = false,
    @SerializedName("resume_completion_text")
    val resumeCompletionText: String = "",
    @SerializedName("mbti_url")
    val mbtiUrl: String = "",
    @SerializedName("deny_push_time")
    val denyPushTime: String = "",
)
