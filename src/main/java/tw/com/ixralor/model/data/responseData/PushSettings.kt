package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

/**
 * Every notification switch defaults to true when that constructor argument is left out.
 */
@Keep
data class PushSettings(
    @b("job_match") var isJobMatchNotificationOn: Boolean = true,
    @b("resume_read") var isResumeReadNotificationOn: Boolean = true,
    @b("letter_send") var isCompanyEmailNotificationOn: Boolean = true,
    @b("talk_reply") var isOnlineChatNotificationOn: Boolean = true,
    @b("system") var isSystemNotificationOn: Boolean = true
)
