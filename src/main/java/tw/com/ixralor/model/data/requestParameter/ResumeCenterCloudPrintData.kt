package tw.com.ixralor.model.data.requestParameter

/**
 * 列印雲端履歷中心資料
 *
 * @property resumeId 履歷ID
 * @property cloudType 雲端的磁碟類型代碼
 * Cloud_drive1(Google雲端磁碟)
 */
data class ResumeCenterCloudPrintData(
    var resumeId: String = "",//(必傳) 履歷ID
    var cloudType : String = "",// (必傳) 雲端的磁碟類型代碼; Cloud_drive1(Google雲端磁碟)
)
