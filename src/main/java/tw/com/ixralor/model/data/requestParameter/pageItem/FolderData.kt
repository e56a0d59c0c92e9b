/*
 * Holds the mutable string parameters of a paged request that also carries folder_id; os_type is
 * preset to "android".
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class FolderData(
        var m_id: String = "",
        var registration_id: String = "",
        var os_type: String = "android",
        var login_key: String = "",
        var device_id: String = "",
        var folder_id: String = "",
        override var page: String = "1",
        override var perPage: String = "20"
) : PageItem() {
}
