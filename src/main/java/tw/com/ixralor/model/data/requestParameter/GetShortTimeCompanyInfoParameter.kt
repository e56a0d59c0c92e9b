/*
 * Pairs a companyId with an appVersion string; both mutable and default to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetShortTimeCompanyInfoParameter(
    var companyId: String = "",
    var appVersion: String = "",
)
