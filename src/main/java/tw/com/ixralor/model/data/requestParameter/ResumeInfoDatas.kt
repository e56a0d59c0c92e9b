package tw.com.ixralor.model.data.requestParameter

/**
 * 履歷資訊
 *
 * @property resumeId 履歷ID
 * @property applyId 應徵 ID
 */
data class ResumeInfoDatas(
    var resumeId: String = "",// 履歷id
    var applyId: String = "",// 應徵id
)
