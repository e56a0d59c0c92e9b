/*
 * Holds company id, page and app version as mutable strings, each defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetShortTimeCompanyJobsParameter(

    var companyId: String = "",

    var page: String = "",

    var appVersion: String = ""

)
