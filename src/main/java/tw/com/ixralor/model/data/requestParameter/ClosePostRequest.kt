/*
 * Immutable data class whose single postId defaults to empty, so ClosePostRequest() needs no
 * argument.
 */
package tw.com.ixralor.model.data.requestParameter

data class ClosePostRequest(val postId: String = "")
