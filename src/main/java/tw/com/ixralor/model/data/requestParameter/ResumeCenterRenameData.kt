package tw.com.ixralor.model.data.requestParameter

/**
 * 雲端履歷中心重新命名資料
 *
 * @property resumeId 履歷ID
 * @property resumeName 履歷名稱(限10個中文字,20個英文或數字)
 */
data class ResumeCenterRenameData(
    var resumeId: String = "",// (必傳) 履歷ID
    var resumeName: String = "",// (必傳) 履歷名稱(限10個中文字,20個英文或數字)
)
