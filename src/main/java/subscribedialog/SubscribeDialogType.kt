package subscribedialog

/** The subscribe dialog's forms: ask to subscribe (with or without the email field), then the two success forms. */
enum class SubscribeDialogType {
    HAS_EMAIL,
    HAS_NOT_EMAIL,
    HAS_NOT_LOGIN,
    SUBSCRIBED,
    SUBSCRIBED_NOTIFICATION_OFF
}
