/*
 * Gson reads the string codes "1", "2" and "3" into these three constants.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum LastMessageState {
	@SerializedName("1")
	FROM_COMPANY,
	@SerializedName("2")
	FROM_USER_UNREAD,
	@SerializedName("3")
	FROM_USER_READ
}
