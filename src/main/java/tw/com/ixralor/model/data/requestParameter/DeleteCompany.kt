/*
 * Bundles three mutable strings, value, action and diffParam, each of them empty unless set.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteCompany (
    var value: String = "",
    var action: String = "",
    var diffParam: String= ""
)
