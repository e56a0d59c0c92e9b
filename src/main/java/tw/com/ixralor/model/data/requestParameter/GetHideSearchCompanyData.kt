/*
 * Mutable search request holder with a keyword; every field defaults to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetHideSearchCompanyData(
    var action:String="",
    var searchApi:String="",
    var loginKey:String="",
    var mID:String="",
    var keyword:String=""
)
