/*
 * Immutable page and per-page strings, both required because neither has a default value.
 */
package tw.com.ixralor.model.data.requestParameter

data class MyClosePostsRequest(val page: String, val perPage: String)
