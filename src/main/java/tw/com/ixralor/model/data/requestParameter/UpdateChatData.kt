/*
 * Mutable request parameters for a chat update, which can be reset in place so the object is
 * reused.
 */
package tw.com.ixralor.model.data.requestParameter

data class UpdateChatData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var grounId: String = "",
    var jobId: String = "",
    var pullingFrequency: Int = 3,
    var lastMessageID: String = "",
    var perPage: String = ""
) {
    /**
     * Restores every field to its constructor default, so pullingFrequency goes back to 3, not 0.
     */
    fun clearData() {
        mId = ""
        osType = ""
        loginKey = ""
        deviceId = ""
        grounId = ""
        jobId = ""
        pullingFrequency = 3
        lastMessageID = ""
        perPage = ""
    }
}
