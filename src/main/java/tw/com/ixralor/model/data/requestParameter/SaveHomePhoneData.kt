/*
 * Holds seven mutable text fields as one value, each starting empty until set.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveHomePhoneData(
    var action: String = "",
    var diffParam: String = "",
    var area: String = "",
    var phone: String = "",
    var resumeID: String = "",
    var loginKey: String = "",
    var mID: String = ""
)
