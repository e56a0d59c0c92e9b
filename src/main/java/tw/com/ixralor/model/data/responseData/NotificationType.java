/*
 * Each constant's value repeats its Gson name, so getValue returns the wire string; for example,
 * letterReply gives "letter_reply".
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {
	@SerializedName("letter")
	letter("letter"),
	@SerializedName("letter_reply")
	letterReply("letter_reply"),
	@SerializedName("visit")
	visit("visit");
	public final String getValue() {
		return value;
	}

	public final String value;
	NotificationType(String value) {
		this.value = value;
	}
}
