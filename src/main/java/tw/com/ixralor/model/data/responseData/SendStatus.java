/*
 * Gson reads the string codes "1" to "3" as SUCCESS, FAIL and PROCESS.
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum SendStatus {
	@SerializedName("1")
	SUCCESS,
	@SerializedName("2")
	FAIL,
	@SerializedName("3")
	PROCESS
}
