package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * @property isLogin 是否登入
 * @property isJobOpen 工作開放中
 * @property isResumeOpen 履歷卡開放中
 * @property isApplyEnable 是否可應徵
 * @property jobId 工作代號
 * @property companyId 欲應徵的企業代號
 * @property resumes 履歷列表
 * @property templates 信件樣板
 * @property tipMessage 提示訊息
 * @property message 訊息
 */
data class ApplyForJobContent(
    @SerializedName("is_login")
    var isLogin: Boolean = false,

    @SerializedName("is_job_opened")
    var isJobOpen: Boolean = false,

    @SerializedName("is_resume_opened")
    var isResumeOpen: Boolean = false,

    @SerializedName("is_apply_enabled")
    var isApplyEnable: Boolean = false,

    @SerializedName("job_id")
    var jobId: String = "",

    @SerializedName("company_id")
    var companyId: String = "",

    @SerializedName("resumes")
    var resumes: ArrayList<Resume>? = arrayListOf(),

    @SerializedName("templates")
    var templates: ArrayList<ApplyForJobTemplate>? = arrayListOf(),

    @SerializedName("tip_message")
    var tipMessage: String = "",

    @SerializedName("message")
    var message: String = ""
)
