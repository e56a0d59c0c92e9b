package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads codes "1" to "6" into the top bar button states. NONE has no code and is matched only
 * by its name.
 */
public enum TopBarButtonStyle {
	NONE,
	@SerializedName("1")
	ENABLE_APPLY,
	@SerializedName("2")
	CHECK_APPLICATION,
	@SerializedName("3")
	CHECK_INTERVIEW,
	@SerializedName("4")
	DISABLE_APPLY_JOB_CLOSE,
	@SerializedName("5")
	DISABLE_APPLY_JOB_BLOCK,
	@SerializedName("6")
	DISABLE_APPLY_NONE_RESUME
}
