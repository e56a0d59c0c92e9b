/*
 * Holds paged request parameters like ListData plus an id string; as a data class, its equality
 * and copy cover all eight properties.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class MatchJobsData(
        var m_id: String = "",
        var registration_id: String = "",
        var os_type: String = "android",
        var login_key: String = "",
        var device_id: String = "",
        var id: String = "",
        override var page: String = "1",
        override var perPage: String = "20"
) : PageItem() {
}
