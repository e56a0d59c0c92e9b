package tw.com.ixralor.model.data.requestParameter

/** 刪除履歷欄位 */
data class DeleteResumeFieldData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var resumeID: String = "",
    var loginKey: String = "",
    var deviceID: String = ""
)
