/*
 * Mutable resume-setting fields, all Strings defaulting to empty, including isOpen.
 */
package tw.com.ixralor.model.data.requestParameter

data class ResumeSettingData(
    var mID: String = "",
    var loginKey: String = "",
    var type : String = "",
    var isOpen: String = "",
)
