package tw.com.ixralor.model.data.requestParameter

/** 依據履歷類型創建履歷 */
data class CreateResumeData(
    var mID: String = "",
    var loginKey: String = "",
    var type: Int = 0, // 履歷種類
    var newResumeName: String = "", // 所建立履歷的名稱
    var copyResumeID: String = "" // 複製的來源履歷ID
)
