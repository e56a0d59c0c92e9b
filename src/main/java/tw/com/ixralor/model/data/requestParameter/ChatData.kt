/*
 * Bundles session identifiers with job and last-message ids for a chat request.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * perPage defaults to "30" and is held as text, not as a number.
 */
data class ChatData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var grounId: String = "",
    var jobId: String = "",
    var lastMessageID: String = "",
    var perPage: String = "30",

    )
