/*
 * Login and device fields plus companyId, all mutable Strings defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class BlockCompanyData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var companyId: String = ""
)
