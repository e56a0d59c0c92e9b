package tw.com.ixralor.model.data.responseData

/**
 * pincode and deadline stay raw strings here; nothing parses or validates them.
 */
data class ResumePrintRedata(
    var mId: String = "",//會員id
    var resumeId: String = "",//履歷id
    var type: String = "",//列印類型
    var pincode: String = "",//驗證碼
    var deadline: String = "",//截止日
    var qrcode: String = ""//qrcode
)
