/*
 * The value field repeats each constant's Gson code, so getValue gives back the wire string; for
 * example, DISABLE gives "2".
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum ResumeStyle {
	@SerializedName("1")
	ENABLE("1"),
	@SerializedName("2")
	DISABLE("2"),
	@SerializedName("3")
	DELETED("3");
	public final String getValue() {
		return value;
	}

	public final String value;
	ResumeStyle(String value) {
		this.value = value;
	}

}
