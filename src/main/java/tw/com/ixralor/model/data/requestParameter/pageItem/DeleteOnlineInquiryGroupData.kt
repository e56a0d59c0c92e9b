/*
 * Mutable request parameters, all defaulting to empty strings, for deleting an online inquiry
 * group.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class DeleteOnlineInquiryGroupData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var jobId: String = "",
)
