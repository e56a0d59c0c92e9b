package tw.com.ixralor.model.data.requestParameter

/**
 * 儲存自我介紹
 */
data class SaveIntroData(var resumeId : String = "",
                         var language: String = "",
                         var content: String = "")
