/*
 * Mutable request parameters for one resume entry; every field defaults to an empty string.
 */
package tw.com.ixralor.model.data.requestParameter

data class BiographyEditData(
    var mID: String = "",//使用者ID
    var loginKey: String = "",
    var id: String = "",
    var apiAction: String = "",
    var diffParam :String = "",
    var resumeID: String = ""  //履歷 ID
)
