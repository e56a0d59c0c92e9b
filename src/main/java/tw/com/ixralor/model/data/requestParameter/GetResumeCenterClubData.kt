/*
 * Holds five mutable string fields with empty defaults, compared and copied by value.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetResumeCenterClubData(
        var mID: String = "",
        var loginKey : String = "",
        var deviceID : String = "",
        var action: String = "",
        var resumeID: String = ""
)
