/*
 * Holds a resume preview's reData: member, version, submit check key, and print state and messages
 * for two channels.
 */
package tw.com.ixralor.model.data.responseData

/**
 * No-argument construction works because every field has a default.
 */
data class ResumePreviewRedata(
    var mId: String = "",//會員id
    var resumeVersion: String = "",//履歷版本
    var resumeChkkey: String = "",//履歷送出檢查key
    var ibonPrint: String = "",//列印狀態
    var ibonPrintMsgTitle: String = "",//列印資料標題
    var ibonPrintMsg: String = "",//列印資料訊息內容
    var famiPrint: String = "",//全家列印狀態
    var famiPrintMsgTitle: String = "",//全家列印標題。
    var famiPrintMsg: String = ""
)
