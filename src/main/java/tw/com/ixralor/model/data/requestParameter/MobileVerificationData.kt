/*
 * Holds mutable account and from strings; as a plain class rather than a data class, its equality
 * compares references, not fields.
 */
package tw.com.ixralor.model.data.requestParameter

class MobileVerificationData (

	var account: String = "",

	var from: String = ""
)
