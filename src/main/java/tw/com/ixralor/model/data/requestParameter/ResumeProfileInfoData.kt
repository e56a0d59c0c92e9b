package tw.com.ixralor.model.data.requestParameter

/**
 * 獲取個人履歷
 *
 * @property resumeID 履歷識別碼
 */
data class ResumeProfileInfoData (
    var resumeID: String = "",//(必傳) 履歷識別碼
    )
