/*
 * Holds mutable string fields for job requests, empty by default except os_type, which starts as
 * "android".
 */
package tw.com.ixralor.model.data.requestParameter

data class JobData (
        var m_id: String = "",
        var registration_id: String = "",
        var os_type: String = "android",
        var login_key:String = "",
        var device_id:String = "",
        var job_id: String = ""
)
