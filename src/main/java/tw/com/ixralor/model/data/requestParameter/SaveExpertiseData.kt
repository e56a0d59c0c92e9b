package tw.com.ixralor.model.data.requestParameter

/**
 * 儲存專長
 */
data class SaveExpertiseData(var resumeId: String = "",
                             var expertise: String = "")
