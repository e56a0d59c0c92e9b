package tw.com.ixralor.model.data.requestParameter

/**
 * 儲存語文能力
 */

data class SaveLanguageData(var resumeId: String = "",
                            var language: String = "")
