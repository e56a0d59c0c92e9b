package tw.com.ixralor.view.resumeCenter.Page.SchoolAssociations

import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeCanterWorkExpActivity

/** The older resume centre's student page (getResumeStudentView): its clubs and posts, the same section form as the work experience page. */
class SchoolClubActivity : ResumeCanterWorkExpActivity()
