/*
 * Data class with two mutable strings defaulting to empty, so no arguments are required.
 */
package tw.com.ixralor.model.data.requestParameter

data class CheckChickptIdNumberData(var idNumber: String = "", var from: String = "")
