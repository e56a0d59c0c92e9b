/*
 * Holds a mail thread response that Gson fills from snake_case JSON keys: job, company and contact
 * details, each paired with its own viewable flag, then the latest reply summary and the reply
 * record list.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keep stops shrinking from renaming properties that Gson reads by reflection; since replyRecords
 * has no default, Kotlin emits no no-arg constructor, so missing keys may not get these defaults.
 */
@Keep
data class MailRecord(
        @SerializedName("is_login")
        var isLogin:Boolean=false,
    


        @SerializedName("job_id")
        var jobId:String="",
        @SerializedName("job_name")
        var jobName:String="",
        @SerializedName("is_job_viewable")
        var isJobViewable:Boolean=false,


        @SerializedName("company_id")
        var companyId:String="",
        @SerializedName("company_name")
        var companyName:String="",
        @SerializedName("is_company_viewable")
        var isCompanyViewable:Boolean=false,

        @SerializedName("contact_name")
        var contactName:String="",
        @SerializedName("contact_phone")
        var contactPhone:String="",
        @SerializedName("is_contact_viewable")
        var isContactViewable:Boolean=false,

        @SerializedName("is_reply_enabled")
        var isReplyEnable:Boolean=false,
        @SerializedName("last_reply_name")
        var lastReplyName:String="",
        @SerializedName("last_reply_time")
        var lastReplyTime:String="",
        @SerializedName("last_reply_content")
        var lastReplyContent:String="",

        @SerializedName("reply_records")
        var replyRecords:ArrayList<MailReplyRecord>,

        @SerializedName("message")
        var message:String="")
