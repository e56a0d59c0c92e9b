/*
 * A plain class, not a data class, so equals, hashCode and toString come from Any.
 */
package tw.com.ixralor.model.data.requestParameter

class CheckAccountData(var account: String = "", var from: String = "")
