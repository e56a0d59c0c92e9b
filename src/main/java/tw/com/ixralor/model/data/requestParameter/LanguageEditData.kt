package tw.com.ixralor.model.data.requestParameter

/**刪除或修改語文程度(api)需要傳的參數
 */
data class LanguageEditData(
    //輸入參數(共通)
    var mID: String = "",
    var loginKey: String = "",
    var id: String = "",//語文資料Key
    var apiAction: String = "",//動作
    var diffParam: String = "",
    var resumeID: String = "",//履歷Key
    var deviceID: String = ""//手機識別碼
)
