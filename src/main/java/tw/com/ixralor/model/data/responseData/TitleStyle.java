/*
 * Gson reads "1" as NORMAL and any of "2" to "5" as BLACK_GRAY, and writes BLACK_GRAY as "2".
 */
package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

public enum TitleStyle {
	@SerializedName("1")
	NORMAL,
	@SerializedName(value = "2", alternate = {"3", "4", "5"})
	BLACK_GRAY
}
