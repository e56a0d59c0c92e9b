package vw

import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/** What the competition edit page's view model reaches of its screen (held weakly). */
class ResultCallback(val activity: ResumeStudentCompetitionEditActivity)
