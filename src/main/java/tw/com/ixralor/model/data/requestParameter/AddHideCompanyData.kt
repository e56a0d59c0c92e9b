/*
 * Three mutable strings defaulting to empty, so the class can be built without arguments.
 */
package tw.com.ixralor.model.data.requestParameter

data class AddHideCompanyData(
    var companyName: String = "",
    var companyID: String = "",
    var action: String = ""
)
