package tw.com.ixralor.model.data.requestParameter

/**
 * 儲存專業證照
 */
data class SaveLicenseData(var resumeId: String = "",
                           var license: String = "")
