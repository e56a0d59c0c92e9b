/*
 * Read-only text and value entry; is_title is a String, not a Boolean, and defaults empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class Content(
    val is_title: String = "",
    val text: String = "",
    val value: String = ""
)
