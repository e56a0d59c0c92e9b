/*
 * Wraps one required postIds string, which this type neither splits nor checks.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeletePostRequest(
    val postIds: String
)
