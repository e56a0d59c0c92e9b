/*
 * Holds the same string request parameters as FolderData, minus folder_id, with identical "1" and
 * "20" paging defaults.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class ListData(
        var m_id: String = "",
        var registration_id: String = "",
        var os_type: String = "android",
        var login_key: String = "",
        var device_id: String = "",
        override var page: String = "1",
        override var perPage: String = "20"
) : PageItem() {
}
