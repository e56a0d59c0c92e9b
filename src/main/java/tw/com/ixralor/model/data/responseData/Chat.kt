/*
 * Maps one chat response from JSON onto a Kotlin data class, with Gson's @SerializedName tying
 * each property to a fixed JSON key. Most properties override members of CommonChat, so code can
 * read them through that base type.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property is harmless, but editing an annotation string breaks the mapping for
 * that field. Several keys differ from their property names: "auto_refresh_seconds" feeds
 * pullingSeconds, "quick_messages" feeds fastTags, "data" feeds contents and "message" feeds msg.
 * pullingSeconds, fastTags and messageId are not overrides, so they can only be reached through
 * Chat. tipMessageStyle, viewJobToast, viewCompanyToast and greetData are var and can be
 * reassigned after parsing.
 */
data class Chat(
    @SerializedName("is_login") override val isLogin: Boolean,
    @SerializedName("auto_refresh_seconds") val pullingSeconds: Int? = 3,
    @SerializedName("is_blocked") override val isBlock: Boolean,
    @SerializedName("job_id") override val jobId: String,
    @SerializedName("tip_message_text") override val tipMessage: String,
    @SerializedName("tip_message_style") override var tipMessageStyle: String,
    @SerializedName("view_job_toast") override var viewJobToast: String,
    @SerializedName("view_company_toast") override var viewCompanyToast: String,
    @SerializedName("apply_toast") override val applyToast: String,
    @SerializedName("job_name") override val jobName: String,
    @SerializedName("job_salary") override val jobSalary: String,
    @SerializedName("company_id") override val companyId: String,
    @SerializedName("company_name") override val companyName: String,
    @SerializedName("resume_id") override val resumeId: String,
    @SerializedName("last_apply_id") override val lastApplyId: String,
    @SerializedName("last_interview_id") override val lastInterviewId: String,
    @SerializedName("unread_num") override val unreadNum: Int = 0,
    @SerializedName("is_job_delete") override val isJobDelete: Boolean = false,
    @SerializedName("top_bar_job_style") override val topBarJobStyle: TopBarJobStyle = TopBarJobStyle.NONE,
    @SerializedName("top_bar_button_style") override val topBarButtonStyle: TopBarButtonStyle = TopBarButtonStyle.NONE,
    @SerializedName("bottom_textview_style") override val bottomTextviewStyle: BottomTextviewStyle = BottomTextviewStyle.NONE,
    @SerializedName("quick_messages") val fastTags: List<String>,
    @SerializedName("message_id") val messageId: String = "",
    @SerializedName("total") override val total: Int = 0,
    @SerializedName("data") override val contents: ArrayList<Content> = ArrayList(),
    @SerializedName("is_interview_replied") override val isInterviewReplied: Boolean,
    @SerializedName("message") override val msg: String,
    @SerializedName("greet_data") override var greetData: GreetData
): CommonChat()
