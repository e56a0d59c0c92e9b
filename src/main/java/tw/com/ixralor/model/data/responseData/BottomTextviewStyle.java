/*
 * Gson enum for bottom text styles, read from string codes "1" to "5"; NONE is matched only by its
 * name.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum BottomTextviewStyle {
	NONE,
	@SerializedName("1")
	NORMAL,
	@SerializedName("2")
	NONE_RESUME,
	@SerializedName("3")
	JOB_BLOCKED,
	@SerializedName("4")
	JOB_CLOSED,
	@SerializedName("5")
	JOB_DELETED
}
