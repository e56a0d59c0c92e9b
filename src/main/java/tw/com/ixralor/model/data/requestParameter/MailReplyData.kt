/*
 * Carries the request fields for replying to an internal mail.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Same fields as MailData plus the reply text; all default to empty strings.
 */
data class MailReplyData(
        var mId: String = "",
        var osType: String = "",
        var loginKey: String = "",
        var deviceId: String = "",
        var mailId: String = "",
        var replyContent: String = ""


)
