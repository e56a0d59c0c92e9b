/*
 * Wraps the single keyword of a topic search; the keyword has no default, so callers must pass it.
 */
package tw.com.ixralor.model.data.requestParameter

data class SearchTopicRequest(
    val keyword: String
)
