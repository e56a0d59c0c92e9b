/*
 * Mutable, empty-default string parameters giving an action with session, device and resume
 * identifiers.
 */
package tw.com.ixralor.model.data.requestParameter

data class ResumeConditionData(
    var action : String = "",
    var mID : String = "",
    var loginKey : String = "",
    var deviceID : String = "",
    var resumeID : String = "",
)
