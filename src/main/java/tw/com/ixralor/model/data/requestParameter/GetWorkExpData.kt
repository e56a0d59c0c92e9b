/*
 * Holds the same five fields as GetResumeCenterClubData, but in a different positional order.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetWorkExpData(
        var mID: String = "",
        var loginKey: String = "",
        var action: String = "",
        var resumeID: String = "",
        var deviceID: String = ""
)
