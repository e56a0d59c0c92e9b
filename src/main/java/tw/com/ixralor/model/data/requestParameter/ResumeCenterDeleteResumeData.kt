package tw.com.ixralor.model.data.requestParameter

/**
 * 雲端履歷中心刪除履歷資料
 *
 * @property resumeId 履歷ID
 */
data class ResumeCenterDeleteResumeData(
    var resumeId: String = "",//(必傳) 履歷ID
)
