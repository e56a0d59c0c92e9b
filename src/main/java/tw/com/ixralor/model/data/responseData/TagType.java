/*
 * Gson enum for application and interview tags; each constant stores its wire code in value, and
 * getValue returns that code.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum TagType {
	@SerializedName("1")
	APPLICATION_DATE("1"),
	@SerializedName("2")
	RESUME_CHECKING("2"),
	@SerializedName("3")
	REJECT_APPLICATION("3"),
	@SerializedName("4")
	INTERVIEW_NOT_RESPONSE("4"),
	@SerializedName("5")
	INTERVIEW_DATE("5"),
	@SerializedName("6")
	REJECT_INTERVIEW("6"),
	@SerializedName("7")
	CANCEL_INTERVIEW("7"),
	@SerializedName("8")
	INTERVIEW_EXPIRY("8"),
	/**
	 * NONE has code "0" but is declared last, so its ordinal is 8; read the code through getValue
	 * rather than ordinal().
	 */
	@SerializedName("0")
	NONE("0");
	public final String getValue() {
		return value;
	}

	public final String value;
	TagType(String value) {
		this.value = value;
	}
}
