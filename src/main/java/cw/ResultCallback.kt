package cw

import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/** Case 2: the club edit page's result hand-back (the page itself closes on RESULT_OK). */
class ResultCallback(val activity: ResumeStudentCommunityEditActivity, val case: Int)
