package tw

import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/** What the club edit page's view model reaches of its screen (held weakly). */
class ActivityCallback(val activity: ResumeStudentCommunityEditActivity)
