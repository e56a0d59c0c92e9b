package tw.com.ixralor.model.data.requestParameter

/**
 * 雲端履歷中心設置預設履歷資料
 *
 * @property resumeId 履歷ID
 */
data class ResumeCenterSetDefaultData(
    var resumeId: String = "",//(必傳) 履歷ID
)
