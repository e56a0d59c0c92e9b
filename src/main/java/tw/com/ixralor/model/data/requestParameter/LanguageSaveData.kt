package tw.com.ixralor.model.data.requestParameter

/**新增或修改語文程度(api)需要傳的參數
 */
data class LanguageSaveData(

    //輸入參數(共通)
    var mID: String = "",
    var loginKey: String = "",
    var id: String = "",//語文資料Key
    var apiAction: String = "",//動作
    var diffParam: String = "",
    var resumeID: String = "",//履歷Key
    var deviceID: String = "",//手機識別碼

    //輸入參數(blResumes_Language)
    var lang_type: String = "",//語文類型
    var lang_level: String = "",//語文檢定類型
    var lang_listen: String = "",//聽力程度
    var lang_speak: String = "",//口說程度
    var lang_read: String = "",//閱讀能力
    var lang_write: String = "",//寫作能力
    var dialect_type: String = "",
    var dialect_level: String = ""
)
