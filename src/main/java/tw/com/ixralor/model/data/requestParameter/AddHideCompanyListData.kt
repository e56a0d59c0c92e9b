package tw.com.ixralor.model.data.requestParameter

/**
 * Every field defaults to an empty string, so unset values are never null.
 */
data class AddHideCompanyListData(
    var module : String ="",//操作模式
    var action : String ="",//增/刪(新增/刪除)
    var mID : String ="",  //使用者ID
    var loginKey : String ="",  //登入鎖
    var resumeID : String ="",  //履歷 ID
    var diffParam : String =""
)
