/*
 * Groups six mutable string fields; because they are vars, each can change after the object is
 * built.
 */
package tw.com.ixralor.model.data.requestParameter

data class WorkExpEditData(
    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",
)
