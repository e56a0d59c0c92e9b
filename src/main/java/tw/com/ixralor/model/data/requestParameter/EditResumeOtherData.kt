package tw.com.ixralor.model.data.requestParameter

/** 編輯履歷其他資料的請求參數 */
data class EditResumeOtherData (
    var mID: String = "",
    var loginKey: String = "",
    var action: String = "",
    var apiName: String = "",
    var resumeID: String = "",
    var deviceID: String = ""
)
