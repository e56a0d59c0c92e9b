/*
 * Holds one online inquiry list entry, which Gson reads from JSON through the SerializedName keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and keys missing from the JSON
 * keep these values; isBanner has no annotation and is matched by its own name.
 */
data class OnlineInquiryItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("job_id") var jobId: String = "",
    @SerializedName("is_company_delete") var isCompanyDelete: Boolean = false,
    @SerializedName("job_name") var jobName: String = "",
    @SerializedName("company_name") var companyName: String = "",
    @SerializedName("title_style") var titleStyle: TitleStyle = TitleStyle.NORMAL,
    @SerializedName("last_talk_content") var lastTalkContent: String = "",
    @SerializedName("last_talk_at") var lastTime: String = "",
    @SerializedName("last_message_style")
    var lastMessageStyle: LastMessageState = LastMessageState.FROM_COMPANY,
    @SerializedName("unread_num") var unReadNum: Int = 0,
    @SerializedName("tag_type") var tagType: TagType = TagType.NONE,
    @SerializedName("tag_text") var tagText: String = "",
    var isBanner: Boolean = false
)
