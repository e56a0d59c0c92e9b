package tw.com.ixralor.model.data.requestParameter

/** 刪除工作年資的請求參數 */
data class DeleteJobYearData (
    var mID: String = "",
    var action: String = "",
    var apiName: String = "",
    var deviceID: String = "",
    var loginKey: String = "",
    var resumeID: String = ""
)
