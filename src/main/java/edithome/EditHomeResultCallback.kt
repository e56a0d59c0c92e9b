package edithome

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity

/** The return from a page the edit home opened (0 the work experience, 1 any other part): the resume is loaded again. */
class EditHomeResultCallback(private val activity: ResumeEditHomeActivity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.refreshResume()
    }
}
