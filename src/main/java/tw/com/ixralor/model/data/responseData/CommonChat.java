package tw.com.ixralor.model.data.responseData;

import java.util.ArrayList;

/**
 * Subclasses supply every value. Callers see only these accessors across the different chat
 * payloads.
 */
public abstract class CommonChat {
	public abstract String getApplyToast();

	public abstract BottomTextviewStyle getBottomTextviewStyle();

	public abstract String getCompanyId();

	public abstract String getCompanyName();

	public abstract ArrayList<Content> getContents();

	public abstract GreetData getGreetData();

	public abstract String getJobId();

	public abstract String getJobName();

	public abstract String getJobSalary();

	public abstract String getLastApplyId();

	public abstract String getLastInterviewId();

	public abstract String getMsg();

	public abstract String getResumeId();

	public abstract String getTipMessage();

	/**
	 * Unlike the other style getters, this one returns a raw String, so callers compare codes
	 * themselves.
	 */
	public abstract String getTipMessageStyle();

	public abstract TopBarButtonStyle getTopBarButtonStyle();

	public abstract TopBarJobStyle getTopBarJobStyle();

	/**
	 * Kept as a primitive int, so an absent count arrives as zero rather than null.
	 */
	public abstract int getTotal();

	public abstract int getUnreadNum();

	public abstract String getViewCompanyToast();

	public abstract String getViewJobToast();

	public abstract boolean isBlock();

	public abstract boolean isInterviewReplied();

	public abstract boolean isJobDelete();

	public abstract boolean isLogin();
}
