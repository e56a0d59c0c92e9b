/*
 * Gson reads codes "1" to "4" into these constants; NONE has no code and is matched only by its
 * name.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum JobInfoStyle {
	NONE,
	@SerializedName("1")
	ENABLE,
	@SerializedName("2")
	CLOSE,
	@SerializedName("3")
	DELETE,
	@SerializedName("4")
	NOLOOK
}
