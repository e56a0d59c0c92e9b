package chiefedit

import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/** What the chief edit page's view model reaches of its screen (held weakly). */
class ChiefEditCallback(val activity: ResumeStudentChiefEditActivity)
