package tw.com.ixralor.model.data.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * Gson enum of message kinds read from string codes "0" to "7". Each constant's code equals its
 * ordinal.
 */
public enum Type {
	@SerializedName("0")
	GREETING,
	@SerializedName("1")
	ORIDINARY_INQUIRY,
	@SerializedName("2")
	INTERVIEW_DETAIL,
	@SerializedName("3")
	INTERVIEW_STATE_CHANGE,
	@SerializedName("4")
	APPLY_JOB,
	@SerializedName("5")
	APPLICATION_CHANGE,
	@SerializedName("6")
	SYSTEM_MESSAGE,
	@SerializedName("7")
	REMIND_MESSAGE

}
