package tw.com.ixralor.model.data.responseData

/**
 * Every field defaults to an empty string; an argument-free instance holds blanks.
 */
data class ResumePrintData(
    var resumeId: String = "",//履歷id
    var type: String = "",//列印類型
    var version: String = "",//履歷版本
    var mId: String = "",//會員id
    var loginKey: String = ""//登入key
)
