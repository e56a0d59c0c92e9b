/*
 * Holds page and perPage as strings; neither has a default, so both must be supplied.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetMatchNotificationsData (
    var page: String,
    var perPage: String,
)
