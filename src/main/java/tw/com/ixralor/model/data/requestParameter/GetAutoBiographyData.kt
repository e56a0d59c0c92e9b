/*
 * Mutable request-parameter holder; every field defaults to an empty string.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetAutoBiographyData(
    var resumeID:String="",
    var loginKey:String="",
    var mID:String="",
    var editApi:String="",
){
}
