package tw.com.ixralor.model.data.requestParameter

/**
 * 抓工作經歷
 */
data class FetchJobYearData(
    var mID:String="",
    var action:String="",
    var apiName:String="",
    var deviceID:String="",
    var loginKey:String="",
    var resumeID:String=""
)
