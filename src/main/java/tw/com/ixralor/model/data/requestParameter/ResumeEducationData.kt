package tw.com.ixralor.model.data.requestParameter

/**
 * 獲取教育程度清單 correspond with api
 *
 * @property apiName api method
 * @property mID user ID
 * @property resumeID resume ID
 * @constructor Create empty constructor for api parameter
 */
data class ResumeEducationData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var resumeID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var diff_param: String = ""
)
