package tw.com.ixralor.model.data.requestParameter

/**
 * Every field, pay amounts and dates included, is a mutable String with an empty default, so an
 * instance can be filled one field at a time.
 */
data class SaveOtherData(
    var mID: String = "",
    var action: String = "",// 動作
    var apiName: String = "",// API的名稱
    var resumeID: String = "",// 履歷ID
    var jobContent: String = "",// 我期望的職位/產業內容
    var loginKey: String = "",// 登入用識別
    var deviceID: String = "",// 裝置ID
    var vacation: String = "",// 假別
    var payStatus: String = "",// 期望薪資類別
    var minHopePay: String = "",// 期望最低薪資
    var maxHopePay: String = "",// 期望最高薪資
    var currentPay: String = "",// 現有薪資
    var nowPay: String = "",// 現有待遇
    var jobStatus: String = "",// 開放求職狀態
    var industryChooseStr: String = "",// 理想產業別
    var jobDescriptionContent: String = "",// 工作內容
    var workStartStatus: String = "",// 預計上班時間
    var workStartDate: String = ""// 可上班日
)
