/*
 * Carries the member, login, device and filter values of a paged request, starting at page 1 with
 * 20 items per page.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class OnlineInquiryData(
    var m_id: String = "",
    var os_type: String = "android",
    var login_key: String = "",
    var device_id: String = "",
    var filterType: String = "",
    override var page: String = "1",
    override var perPage: String = "20"
) : PageItem()
