/*
 * Bundles eight mutable string fields with empty defaults, so an instance can be built without
 * arguments.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveJobYearData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
    var jobYear: String = "",
    var jobName: String = ""
)
