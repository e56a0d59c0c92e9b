package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads codes "1" to "3" as NORMAL, CLOSE and BLOCK; NONE is matched only by name.
 */
public enum TopBarJobStyle {
	NONE,
	@SerializedName("1")
	NORMAL,
	@SerializedName("2")
	CLOSE,
	@SerializedName("3")
	BLOCK
}
