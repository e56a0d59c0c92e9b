/*
 * Pairs a display text with its value, both defaulting to empty.
 */
package tw.com.ixralor.model.data.resumeCanter

data class ValueAndTextList(
    var text: String = "",
    var value: String = ""
)
