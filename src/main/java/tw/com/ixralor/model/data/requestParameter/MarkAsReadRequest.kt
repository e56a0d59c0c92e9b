/*
 * Immutable holder for one group id, which falls back to an empty string when omitted.
 */
package tw.com.ixralor.model.data.requestParameter

data class MarkAsReadRequest(val groupId: String = "")
