/*
 * Holds eight mutable string fields, each defaulting to empty, so an instance can be built with no
 * arguments and filled in afterwards.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveResumeWorkExpData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var showCompany: String = "",
    var resumeID: String = "",
    var deviceID: String = "",
    var cumAllJobYear: String = "",
)
