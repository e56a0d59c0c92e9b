package tw.com.ixralor.model.data.requestParameter

/**
 * Request parameters for saving biography content
 *
 * @property content bio
 * @constructor Create empty SaveBiographyEditData
 */
data class SaveBiographyEditData(
    var mID: String = "",
    var loginKey: String = "",
    var Apiaction: String = "",
    var resumeID: String = "",
    var diffParam: String = "",
    var content: String = "",
    var contentFileName: String = ""
)
