/*
 * Plain request holder of six string fields, each defaulting to an empty string.
 */
package tw.com.ixralor.model.data.requestParameter

data class WorkExpEditOtherData(
    var mID: String = "",
    var loginKey: String = "",
    var action: String = "",
    var apiName: String = "",
    var resumeID: String = "",
    var deviceID: String = "",
)
