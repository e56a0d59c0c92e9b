/*
 * Maps a chat-update JSON response onto a Kotlin object with Gson, using the key names given in
 * each SerializedName annotation. Every property overrides a member of CommonChat, so code typed
 * against CommonChat can read the parsed values. Three properties (contents, msg, greetData) are
 * var and can be reassigned after parsing; the rest are read-only.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, and any key missing from the JSON keeps its default (false, empty string, 0,
 * NONE, an empty list or a fresh GreetData). Some property names differ from their keys: "data"
 * fills contents, "message" fills msg, and "is_blocked" fills isBlock.
 */
data class ChatUpdate(
    @SerializedName("is_login")          override val isLogin: Boolean = false,
    @SerializedName("job_id")            override val jobId: String = "",
    @SerializedName("is_blocked")        override val isBlock: Boolean = false,
    @SerializedName("tip_message_text")  override val tipMessage: String = "",
    @SerializedName("tip_message_style") override val tipMessageStyle: String = "",
    @SerializedName("view_job_toast")    override val viewJobToast: String = "",
    @SerializedName("view_company_toast")override val viewCompanyToast: String = "",
    @SerializedName("apply_toast")       override val applyToast: String = "",
    @SerializedName("job_name")          override val jobName: String = "",
    @SerializedName("job_salary")        override val jobSalary: String = "",
    @SerializedName("company_id")        override val companyId: String = "",
    @SerializedName("company_name")      override val companyName: String = "",
    @SerializedName("resume_id")         override val resumeId: String = "",
    @SerializedName("last_apply_id")     override val lastApplyId: String = "",
    @SerializedName("last_interview_id") override val lastInterviewId: String = "",
    @SerializedName("is_job_delete")     override val isJobDelete: Boolean = false,
    @SerializedName("unread_num")        override val unreadNum: Int = 0,
    @SerializedName("top_bar_job_style") override val topBarJobStyle: TopBarJobStyle = TopBarJobStyle.NONE,
    @SerializedName("top_bar_button_style")override val topBarButtonStyle: TopBarButtonStyle = TopBarButtonStyle.NONE,
    @SerializedName("bottom_textview_style") override val bottomTextviewStyle: BottomTextviewStyle = BottomTextviewStyle.NONE,
    @SerializedName("total")            override val total: Int = 0,
    @SerializedName("data")             override var contents: ArrayList<Content> = arrayListOf(),
    @SerializedName("message")          override var msg: String = "",
    @SerializedName("is_interview_replied") override val isInterviewReplied: Boolean = false,
    @SerializedName("greet_data")       override var greetData: GreetData = GreetData()
): CommonChat()
