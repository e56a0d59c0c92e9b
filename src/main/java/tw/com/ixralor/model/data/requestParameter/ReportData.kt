/*
 * Mutable report request fields; strings default to empty and reportKind defaults to
 * ReportKind.NONE.
 */
package tw.com.ixralor.model.data.requestParameter

data class ReportData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "", //auth
    var deviceId: String = "", //device id
    var jobId: String = "",
    var reportKind: ReportKind = ReportKind.NONE,
    var content: String = ""
)
