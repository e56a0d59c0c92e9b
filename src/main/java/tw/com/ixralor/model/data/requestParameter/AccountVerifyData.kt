/*
 * Four mutable strings, each empty by default, so a no-argument instance is possible.
 */
package tw.com.ixralor.model.data.requestParameter

data class AccountVerifyData(
    var idNumber: String = "",
    var idcarddate: String = "",
    var idCardLocation: String = "",
    var idCardType: String = ""
)
