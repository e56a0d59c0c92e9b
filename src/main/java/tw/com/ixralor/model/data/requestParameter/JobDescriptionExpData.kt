package tw.com.ixralor.model.data.requestParameter

/**
 * 工作經歷延伸題目(api)需要傳的參數
 */
data class JobDescriptionExpData(
    //輸入參數(共通)
    var mID: String = "",
    var loginKey: String = "",
    var jobType: String = "",//工作型態
    var resumeID: String = "",//履歷Key
    var deviceID: String = ""//手機識別碼
)
