package tw.com.ixralor.model.data.requestParameter

/**
 * Request parameters for deleting a resume item
 *
 * @property type resume type
 * @property resumeID resume Unique ID
 * @constructor Create empty constructor for api parameter
 */
data class ResumeDeleteData(
    var mID: String = "",
    var action: String = "",
    var diff_param: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var type: String = "",
    var resumeID: String = ""
)
