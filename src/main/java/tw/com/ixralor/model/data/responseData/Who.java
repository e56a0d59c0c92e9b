/*
 * Gson reads the string codes "1" to "3" as CANDIDATE, ENTERPRISE and SYSTEM.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum Who {
	@SerializedName("1")
	CANDIDATE,
	@SerializedName("2")
	ENTERPRISE,
	@SerializedName("3")
	SYSTEM
}
