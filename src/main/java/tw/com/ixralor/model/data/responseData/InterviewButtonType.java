/*
 * Gson reads the same nine codes, "0" to "8", that ButtonStyle uses, so one server value can be
 * read as either enum.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum InterviewButtonType {
	@SerializedName("0")
	NONE,
	@SerializedName("1")
	REJECT_ACCEPT,
	@SerializedName("2")
	CANT_REJECT_CANT_ACCEPT,
	@SerializedName("3")
	CANCEL_ACCEPTED,
	@SerializedName("4")
	CANT_CANCEL_ACCEPTED,
	@SerializedName("5")
	REJECTED_CANT_ACCEPT,
	@SerializedName("6")
	CANCELED,
	@SerializedName("7")
	EXPIRED,
	@SerializedName("8")
	CANCELTIME
}
