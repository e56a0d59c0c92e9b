package tw.com.ixralor.model.data.requestParameter

/**
 * 雲端履歷中心建立新履歷資料
 *
 * @property resumeId 請帶0
 * @property resumeName 履歷名稱(限10個中文字,20個英文或數字)
 */
data class ResumeCenterCreateResumeData(
    var resumeId: String = "",// (必傳) 請傳0
    var resumeName: String = "",// (必傳) 履歷名稱, 限10個中文字,20個英文或數字
)
