package tw.com.ixralor.model.data.requestParameter

/**
 * The trailing comma after ApiAction is valid Kotlin and changes nothing.
 */
data class ContentInfoData(
    var mID: String = "",//使用者ID
    var resumeID: String = "",  //履歷 ID
    var loginKey : String = "",  //登入鎖
    var ApiAction : String = "",  //拿到詳細內容
)
