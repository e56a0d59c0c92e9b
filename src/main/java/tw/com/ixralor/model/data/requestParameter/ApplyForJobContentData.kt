package tw.com.ixralor.model.data.requestParameter

//投遞履歷
data class ApplyForJobContentData(
    var mid: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var jobId: String = ""
)
