package tw.com.ixralor.model.data.requestParameter

/**
 * 抓身心障礙
 */
data class GetHandicappedData(
    var apiName:String="",
    var mID:String="",
    var loginKey:String="",
    var id:String="",
    var action:String="",
    var resumeID:String="",
    var deviceID:String=""
)
