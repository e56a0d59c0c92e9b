/*
 * Declares what a chat carries as read-only abstract properties: its company and job, the messages
 * in contents, the last apply and interview ids, toast and tip texts, styles, counts and flags.
 * Subclasses supply each value.
 */
package tw.com.ixralor.model.data.responseData

import java.util.ArrayList

abstract class CommonChat {
	abstract val applyToast: String

	abstract val bottomTextviewStyle: BottomTextviewStyle

	abstract val companyId: String

	abstract val companyName: String

	abstract val contents: ArrayList<Content>

	abstract val greetData: GreetData

	abstract val jobId: String

	abstract val jobName: String

	abstract val jobSalary: String

	abstract val lastApplyId: String

	abstract val lastInterviewId: String

	abstract val msg: String

	abstract val resumeId: String

	abstract val tipMessage: String

	abstract val tipMessageStyle: String

	abstract val topBarButtonStyle: TopBarButtonStyle

	abstract val topBarJobStyle: TopBarJobStyle

	abstract val total: Int

	abstract val unreadNum: Int

	abstract val viewCompanyToast: String

	abstract val viewJobToast: String

	/**
	 * A property whose name starts with is keeps that name as its Java getter, for example
	 * isBlock() rather than getIsBlock().
	 */
	abstract val isBlock: Boolean

	abstract val isInterviewReplied: Boolean

	abstract val isJobDelete: Boolean

	abstract val isLogin: Boolean
}
