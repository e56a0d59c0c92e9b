package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 應徵記錄內容類別
 */
data class JobApplyRecordContent(
        /** 會員是否登入  */
        @SerializedName("is_login") var isLogin: Boolean = false,
        /** 職缺流水號  */
        @SerializedName("job_id") var jobId: String = "",
        /** 職缺名稱  */
        @SerializedName("job_name") var jobName: String = "",
        /** 職缺是否可檢視  */
        @SerializedName("is_job_viewable") var isJobViewAble: Boolean = false,
        /** 企業相對流水號  */
        @SerializedName("company_id") var companyId: String = "",
        /** 企業名称  */
        @SerializedName("company_name") var companyName: String = "",
        /** 企業是否可檢視  */
        @SerializedName("is_company_viewable") var isCompanyViewAble: Boolean = false,
        /** 應徵狀態  */
        @SerializedName("record_status") var status: String = "",
        /** 應徵相對流水號  */
        @SerializedName("record_letter_id") var recordLetterId: String = "",
        /** 應徵信是否可檢視  */
        @SerializedName("is_letter_viewable") var isLetterViewAble: Boolean = false,
        /** 履歷表相對流水號  */
        @SerializedName("resume_id") var resumeId: String = "",
        /** 履歷表名稱  */
        @SerializedName("resume_name") var resumeName: String = "",
        /** 履歷表是否可檢視  */
        @SerializedName("is_resume_viewable") var isResumeViewAble: Boolean = false,
        /** 應徵內容  */
        @SerializedName("record_content") var content: String = "",
        /** 異常回復提示語  */
        @SerializedName("message") var msg: String = ""
)
