package tw.com.ixralor.model.data.account

/**
 * 推播資料
 * */
data class PushSettingsData(
    var isMatchLetterNotificationOn: Boolean = true,
    var isResumeReadNotificationOn: Boolean = true,
    var isCompanyEmailNotificationOn: Boolean = true,
    var isOnlineChatNotificationOn: Boolean = true,
    var isSystemNotificationOn: Boolean = true
)
