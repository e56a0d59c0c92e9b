package rw

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity

/**
 * The competition screens' activity results, told apart by a case number. Case 5 (the list): the
 * edit page saved or deleted (RESULT_OK), so the list loads again. Case 4 (the edit page): a text the
 * long input hands back ("value") becomes the experience. Case 6 (the past work page): the job type
 * menu's pick goes into its field, and the save button is checked again.
 */
class ActivityResultHandler(private val host: Any, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            6 -> (host as ResumePastWorkActivity).run {
                binding.jobTypeInput.takePick(result)
                getCheckRequired()
            }
            5 -> if (result.resultCode == Activity.RESULT_OK) {
                (host as ResumeStudentCompetitionHomeActivity).getViewModel().getResumeStudentCompetitionHomeData()
            }
            4 -> result.data?.getStringExtra("value")?.let {
                (host as ResumeStudentCompetitionEditActivity).getViewModel().mExperience.value = it
            }
        }
    }
}
