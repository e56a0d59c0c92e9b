/*
 * Groups ten mutable string fields into one value object, and every field defaults to an empty
 * string.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Generated equality and copy cover all ten fields.
 */
data class SaveJobExpItemData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var resumeID: String = "",
    var jobContent: String = "",
    var deviceID: String = "",
    var monthPay: String = "",
    var yearPay: String = "",
    var payStatus: String = ""
)
