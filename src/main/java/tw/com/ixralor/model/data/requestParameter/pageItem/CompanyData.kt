/*
 * Request parameters that identify a device session and a company, with paging fields.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

/**
 * By default this requests page "0" with 20 items per page.
 */
data class CompanyData(
    var m_id: String = "",
    var registration_id: String = "",
    var os_type: String = "android",
    var login_key: String = "",
    var device_id: String = "",
    var companyId: String = "",
    override var page: String = "0",
    override var perPage: String = "20"
) : PageItem()
