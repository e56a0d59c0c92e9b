/*
 * Holds seven mutable string fields, each empty by default, so an instance can be built without
 * arguments and filled in later.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetHomePhoneData(
        var diffParam: String = "",
        var action: String = "",
        var mID: String = "",
        var resumeID: String = "",
        var loginKey: String = "",
        var deviceID: String = "",
        var id: String = ""
)
