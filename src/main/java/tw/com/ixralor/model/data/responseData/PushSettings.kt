/*
 * Holds an on/off switch for each push notification kind, under the server's JSON keys.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves any missing key
 * switched on.
 */
@Keep
data class PushSettings(
    @SerializedName("job_match") var isJobMatchNotificationOn: Boolean = true,
    @SerializedName("resume_read") var isResumeReadNotificationOn: Boolean = true,
    @SerializedName("letter_send") var isCompanyEmailNotificationOn: Boolean = true,
    @SerializedName("talk_reply") var isOnlineChatNotificationOn: Boolean = true,
    @SerializedName("system") var isSystemNotificationOn: Boolean = true
)
