/*
 * Carries one request's parameters as mutable strings, every one defaulting to empty, so callers
 * set only what they need.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * The dates and stillThereStatus are plain strings too, so their format is left to whoever fills
 * them in.
 */
data class SaveWorkExpData(
    var action: String = "",
    var apiName: String = "",
    var startDay: String = "",
    var loginKey: String = "",
    var mID: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
    var endDay: String = "",
    var companyName: String = "",
    var jobName: String = "",
    var occupation: String = "",
    var stillThereStatus: String = "",
    var jobType: String = "",
    var industry: String = "",
)
