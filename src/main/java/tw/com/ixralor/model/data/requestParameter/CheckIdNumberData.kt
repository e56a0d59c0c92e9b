/*
 * Plain class, not a data class, so instances compare by identity; all three strings default to
 * empty.
 */
package tw.com.ixralor.model.data.requestParameter

class CheckIdNumberData(
    var account: String = "",
    var from: String = "",
    var idNumber: String = ""
)
