/*
 * Gson reads the string codes "0" to "8" into these constants in declaration order. An unknown
 * code becomes null.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum ButtonStyle {
	@SerializedName("0")
	CLOSEBUTTON,
	@SerializedName("1")
	ACCEPT_OR_REJECT,
	@SerializedName("2")
	DISABLE,
	@SerializedName("3")
	ACCEPTED_OR_CANCEL,
	@SerializedName("4")
	ACCEPTED_CANT_CANCEL,
	@SerializedName("5")
	REJECTED,
	@SerializedName("6")
	CANCELLED,
	@SerializedName("7")
	EXPIRED,
	@SerializedName("8")
	CANCELTIME
}
