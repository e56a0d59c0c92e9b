/*
 * Holds app version, page and per-page strings; only the app version has a default, so page and
 * per-page must be given.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetVisitNotificationsRequestData(

    var appVersion: String = "",

    var page: String,

    var perPage: String
)
